/*
 * Maps a JSON object with one optional "reason" key to ReasonData and back, passing the value
 * through ReasonAdapter wrapped by nullable() so a JSON null stays a null reason.
 */
package data.adapters

import app.graphql.queries.ReasonData
import app.schema.PlayerRoleEnum
import app.schema.adapter.ReasonAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

public object ReasonDataAdapter : Adapter<ReasonData> {
  private val RESPONSE_NAMES: List<String> = listOf("reason")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
       ReasonData {
    var _reason: PlayerRoleEnum? = null
    while(true) {
      // selectName skips keys not in RESPONSE_NAMES and yields -1 at the end of the object, which
      // ends the loop; a missing "reason" leaves the field null.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _reason = ReasonAdapter.nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return ReasonData(
      reason = _reason
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ReasonData,
  ) {
    writer.name("reason")
    ReasonAdapter.nullable().toJson(writer, customScalarAdapters, value.reason)
  }
}
