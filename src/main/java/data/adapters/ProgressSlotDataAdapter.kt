/*
 * Converts a response whose single key "ngpProgress_slot" holds an optional object to
 * ProgressSlotData and back, delegating the nested fields to ProgressSlotAdapter.
 */
package data.adapters

import app.graphql.queries.ProgressSlot
import app.graphql.queries.ProgressSlotData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object ProgressSlotDataAdapter : Adapter<ProgressSlotData> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpProgress_slot")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
       ProgressSlotData {
    var _progressSlot: ProgressSlot? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) consumes the object's braces around ProgressSlotAdapter and buffers its
        // contents; nullable() sits outside it so a JSON null is returned without opening an
        // object.
        0 -> _progressSlot = ProgressSlotAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    return ProgressSlotData(
      progressSlot = _progressSlot
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProgressSlotData,
  ) {
    writer.name("ngpProgress_slot")
    // Writing uses the same chain, emitting JSON null when progressSlot is null.
    ProgressSlotAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.progressSlot)
  }
}
