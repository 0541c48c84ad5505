/*
 * Converts a tile's JSON object to and from TileData, which holds a __typename plus optional
 * artwork, press action and unified entity. Each nested field goes to its own adapter wrapped in
 * nullable(). onPress and unifiedEntity use obj(true), which buffers the nested object before
 * handing it over. toJson writes the four names in list order.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object TileDataAdapter : Adapter<TileData> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
    "contextualArtwork",
    "onPress",
    "unifiedEntity"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TileData {
    var __typename: String? = null
    var contextualArtwork: ContextualArtwork? = null
    var onPress: PinotNavigateAction? = null
    var unifiedEntity: UnifiedEntity? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> contextualArtwork = ContextualArtworkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        // Buffering is required here because PinotNavigateActionAdapter calls reader.rewind()
        // after reading __typename.
        2 -> onPress = PinotNavigateActionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        3 -> unifiedEntity = UnifiedEntityAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only __typename is required: if it is absent, the !! throws, while a missing nested field
    // stays null.
    return TileData(
      __typename = __typename!!,
      contextualArtwork = contextualArtwork,
      onPress = onPress,
      unifiedEntity = unifiedEntity
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TileData,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("contextualArtwork")
    ContextualArtworkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.contextualArtwork)
    writer.name("onPress")
    PinotNavigateActionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.onPress)
    writer.name("unifiedEntity")
    UnifiedEntityAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.unifiedEntity)
  }
}
