/*
 * Converts an AppIconRef to and from a JSON object with three optional nested objects:
 * unifiedEntity through GameEntityAdapter, onPress through ContentWrapperAdapter and
 * contextualArtwork through IconAdapter. Each may be absent or null, so an empty object reads back
 * with all three fields null.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object UnifiedEntityAdapter3 : Adapter<AppIconRef> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AppIconRef {
    var unifiedEntity: TreatmentRef? = null
    var onPress: ContentWrapper? = null
    var contextualArtwork: StandardBoxShotRef? = null

    while (true) {
      when (reader.selectName(NAMES)) {
        // The first two adapters are wrapped with obj(true), which buffers the nested object so
        // that its adapter can read fields out of JSON order. contextualArtwork uses plain obj()
        // and is read as it streams.
        0 -> unifiedEntity =
            GameEntityAdapter.obj(true).nullable().fromJson(reader,
          customScalarAdapters)
        1 -> onPress =
            ContentWrapperAdapter.obj(true).nullable().fromJson(reader,
          customScalarAdapters)
        2 -> contextualArtwork =
            IconAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return AppIconRef(
      unifiedEntity = unifiedEntity,
      onPress = onPress,
      contextualArtwork = contextualArtwork
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AppIconRef
  ) {
    // A null field is still written under its name, as JSON null.
    writer.name("unifiedEntity")
    GameEntityAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.unifiedEntity)
    writer.name("onPress")
    ContentWrapperAdapter.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.onPress)
    writer.name("contextualArtwork")
    IconAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.contextualArtwork)
  }

  private val NAMES: List<kotlin.String> = listOf(
    "unifiedEntity",
    "onPress",
    "contextualArtwork",
  )
}
