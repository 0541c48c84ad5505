package data.adapters

import app.graphql.queries.StringValue
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.queries.GamerTokenInfo

object GamerTokenInfoAdapter : Adapter<GamerTokenInfo> {
  private val RESPONSE_NAMES: List<String> = listOf("accountGuid", "accountId", "s3gToken")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GamerTokenInfo {
    var _accountGuid: StringValue? = null
    var _accountId: StringValue? = null
    var _s3gToken: StringValue? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _accountGuid = StringValueAdapter.obj().fromJson(reader, customScalarAdapters)
        1 -> _accountId = StringValueAdapter.obj().fromJson(reader, customScalarAdapters)
        2 -> _s3gToken = StringValueAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GamerTokenInfo(
      accountGuid = _accountGuid!!,
      accountId = _accountId!!,
      s3gToken = _s3gToken
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GamerTokenInfo) {
    writer.name("accountGuid")
    StringValueAdapter.obj().toJson(writer, customScalarAdapters, value.accountGuid)
    writer.name("accountId")
    StringValueAdapter.obj().toJson(writer, customScalarAdapters, value.accountId)
    writer.name("s3gToken")
    StringValueAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.s3gToken)
  }
}
