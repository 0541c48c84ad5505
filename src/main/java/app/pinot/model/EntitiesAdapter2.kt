/*
 * Wraps one optional "entities" field, decoding it into an EntitiesWrapper and encoding it back
 * with EntityAdapter.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object EntitiesAdapter2 : Adapter<EntitiesWrapper> {
  private val SELECT_NAMES = listOf<String>(
    "entities"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      EntitiesWrapper {
    var entities: ListSectionRef? = null
    while (true) {
      when (reader.selectName(SELECT_NAMES)) {
        // obj(true) buffers the nested object so that an adapter that rewinds can read it more
        // than once; nullable() maps a JSON null to a null entities.
        0 -> entities = EntityAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return EntitiesWrapper(
      entities = entities
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EntitiesWrapper,
  ) {
    // The name is written even when entities is null, which produces a JSON null.
    writer.name("entities")
    EntityAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.entities)
  }

  const val BUFFER_SIZE: Int = 8
}
