package data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import app.graphql.queries.Account

object AccountObjectAdapter : Adapter<Account> {
  private val RESPONSE_NAMES: List<String> = listOf("id", "countryOfSignup")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Account {
    var _id: String? = null
    var _countryOfSignup: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _countryOfSignup = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Account(
      id = _id!!,
      countryOfSignup = _countryOfSignup
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Account) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("countryOfSignup")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.countryOfSignup)
  }
}
