/*
 * Reads and writes an EntityHolder whose single field, entity, is an optional nested object parsed
 * by EntityFieldAdapter through a buffered ObjectAdapter.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object EntityAdapter : Adapter<EntityHolder> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "entity",
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      EntityHolder {
    var entity: Entity? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A JSON null or an absent entity member leaves entity null, because NullableAdapter
        // handles the null before EntityFieldAdapter would see it.
        0 -> entity = NullableAdapter(ObjectAdapter(EntityFieldAdapter, buffered = true)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    return EntityHolder(
      entity = entity
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: EntityHolder
  ) {
    // The entity key is written even when the value is null, so the output carries it as JSON
    // null.
    writer.name("entity")
    NullableAdapter(ObjectAdapter(EntityFieldAdapter, buffered = true)).toJson(writer, customScalarAdapters,
        value.entity)
  }
}
