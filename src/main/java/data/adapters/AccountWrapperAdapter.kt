/*
 * Maps a JSON object with one required "account" field to and from AccountData. The nested object
 * is read and written by AccountObjectAdapter through a buffered obj(true) wrapper. There is no
 * nullable() in the chain, so the field is treated as required in both directions.
 */
package data.adapters

import app.graphql.queries.Account
import app.graphql.queries.AccountData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

public object AccountWrapperAdapter : Adapter<AccountData> {
  private val RESPONSE_NAMES: List<String> = listOf("account")

  public override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): AccountData {
    var account: Account? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the account object first, so AccountObjectAdapter can read it more
        // than once if it needs to.
        0 -> account = AccountObjectAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> {
          break
        }
      }
    }
    // A missing account key leaves the variable null, and the !! then throws a
    // NullPointerException.
    return AccountData(
      account = account!!
    )
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AccountData,
  ) {
    writer.name("account")
    AccountObjectAdapter.obj(true).toJson(writer, customScalarAdapters, value.account)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AccountData,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }
}
