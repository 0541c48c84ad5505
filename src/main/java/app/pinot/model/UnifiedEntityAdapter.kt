/*
 * Converts a BoxShotComponent to and from JSON through two optional members, unifiedEntity and
 * contextualArtwork. unifiedEntity is typed BoxShotImage but is handled by TypenameDataAdapter
 * through a buffered ObjectAdapter, while contextualArtwork uses BoxShotArtRefAdapter unbuffered.
 * fromJson gathers both by name and builds the component even when neither arrives; toJson writes
 * both names in list order.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object UnifiedEntityAdapter : Adapter<BoxShotComponent> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "unifiedEntity",
    "contextualArtwork",
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BoxShotComponent {
    var unifiedEntity: BoxShotImage? = null
    var contextualArtwork: BoxShotArtRef? = null

    // Both locals start null, so an empty object yields a BoxShotComponent with two null fields
    // rather than an error.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> unifiedEntity = NullableAdapter(ObjectAdapter(TypenameDataAdapter, buffered = true)).fromJson(reader,
            customScalarAdapters)
        1 -> contextualArtwork = NullableAdapter(ObjectAdapter(BoxShotArtRefAdapter, buffered = false)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    return BoxShotComponent(
      unifiedEntity = unifiedEntity,
      contextualArtwork = contextualArtwork
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BoxShotComponent
  ) {
    // Uses the same adapter stacks as fromJson, so the written JSON reads back into the same
    // shape. Null values are written as JSON null under their names.
    writer.name("unifiedEntity")
    NullableAdapter(ObjectAdapter(TypenameDataAdapter, buffered = true)).toJson(writer,
        customScalarAdapters, value.unifiedEntity)

    writer.name("contextualArtwork")
    NullableAdapter(ObjectAdapter(BoxShotArtRefAdapter, buffered = false)).toJson(writer, customScalarAdapters, value.contextualArtwork)
  }
}
