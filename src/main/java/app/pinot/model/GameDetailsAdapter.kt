/*
 * Maps game details between JSON and a GameDetails object across twelve fields, from the synopsis
 * and orientation through the artworks and similar games. fromJson matches each incoming name
 * against RESPONSE_NAMES, decodes it with that field's adapter stack and stores it in a local,
 * then builds GameDetails from all the locals at once. toJson writes the same twelve names in list
 * order, using the mirror adapter stack for each. Every field is nullable, so no name is required
 * and a missing one stays null. Nested objects are read unbuffered, except the similarGames
 * entries.
 */
package app.pinot.model

import app.schema.Orientation
import app.schema.adapter.OrientationAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object GameDetailsAdapter : Adapter<GameDetails> {
  /**
   * Positions 0 to 11 match the when branches below. Inserting or reordering a name here shifts
   * every later branch, so this list and the when must change together.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "contextualSynopsis",
    "orientation",
    "deviceCompatibility",
    "supportedLanguages",
    "version",
    "releaseYear",
    "taglineMessage",
    "developer",
    "features",
    "horizontalArtworks",
    "verticalArtworks",
    "similarGames",
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GameDetails {
    // Each local starts null and stays null when its name is absent; an explicit JSON null ends
    // the same way.
    var contextualSynopsis: ContextualSynopsis? = null
    var orientation: Orientation? = null
    var deviceCompatibility: String? = null
    var supportedLanguages: List<String>? = null
    var version: String? = null
    var releaseYear: Int? = null
    var taglineMessage: TaglineMessage? = null
    var developer: Developer? = null
    var features: GameFeatures? = null
    var horizontalArtworks: List<KeyUrl>? = null
    var verticalArtworks: List<VerticalArtwork>? = null
    var similarGames: List<SimilarGame?>? = null

    // Runs until selectName returns an index with no branch below, then assembles the result from
    // whatever was read. A name seen twice overwrites its earlier value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The local is typed ContextualSynopsis but is decoded by TextEvidenceAdapter, so that
        // adapter's output type must be ContextualSynopsis.
        0 -> contextualSynopsis = NullableAdapter(ObjectAdapter(TextEvidenceAdapter, buffered = false)).fromJson(reader,
            customScalarAdapters)
        1 -> orientation = NullableAdapter(OrientationAdapter).fromJson(reader, customScalarAdapters)
        2 -> deviceCompatibility = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Only the list as a whole is wrapped in NullableAdapter; its items go through the
        // non-null StringAdapter.
        3 -> supportedLanguages = NullableAdapter(ListAdapter(StringAdapter)).fromJson(reader,
            customScalarAdapters)
        4 -> version = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> releaseYear = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        6 -> taglineMessage = NullableAdapter(ObjectAdapter(TaglineMessageAdapter, buffered = false)).fromJson(reader,
            customScalarAdapters)
        7 -> developer = NullableAdapter(ObjectAdapter(DeveloperAdapter, buffered = false)).fromJson(reader,
            customScalarAdapters)
        8 -> features = NullableAdapter(ObjectAdapter(GameFeaturesAdapter, buffered = false)).fromJson(reader,
            customScalarAdapters)
        // The outer NullableAdapter lets the whole array be null, while each element must be a
        // KeyUrl object read unbuffered.
        9 -> horizontalArtworks =
            NullableAdapter(ListAdapter(ObjectAdapter(KeyUrlAdapter, buffered = false))).fromJson(reader,
            customScalarAdapters)
        10 -> verticalArtworks =
            NullableAdapter(ListAdapter(ObjectAdapter(VerticalArtworkAdapter, buffered = false))).fromJson(reader,
            customScalarAdapters)
        // Three layers: a nullable list whose elements are also nullable. For example, [null,
        // {...}] is kept as a two-entry list whose first entry is null. Each present element is
        // buffered before SimilarGameAdapter reads it.
        11 -> similarGames =
            NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(SimilarGameAdapter, buffered = true)))).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    // Each local is passed straight through with no !!, so absent fields become null properties
    // rather than errors.
    return GameDetails(
      contextualSynopsis = contextualSynopsis,
      orientation = orientation,
      deviceCompatibility = deviceCompatibility,
      supportedLanguages = supportedLanguages,
      version = version,
      releaseYear = releaseYear,
      taglineMessage = taglineMessage,
      developer = developer,
      features = features,
      horizontalArtworks = horizontalArtworks,
      verticalArtworks = verticalArtworks,
      similarGames = similarGames
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GameDetails
  ) {
    // Each name is written before its value, in RESPONSE_NAMES order. Null properties are still
    // written as JSON null, because every top-level adapter here accepts null.
    writer.name("contextualSynopsis")
    NullableAdapter(ObjectAdapter(TextEvidenceAdapter, buffered = false)).toJson(writer, customScalarAdapters,
        value.contextualSynopsis)

    writer.name("orientation")
    NullableAdapter(OrientationAdapter).toJson(writer, customScalarAdapters, value.orientation)

    writer.name("deviceCompatibility")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.deviceCompatibility)

    writer.name("supportedLanguages")
    NullableAdapter(ListAdapter(StringAdapter)).toJson(writer, customScalarAdapters, value.supportedLanguages)

    writer.name("version")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.version)

    writer.name("releaseYear")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.releaseYear)

    writer.name("taglineMessage")
    NullableAdapter(ObjectAdapter(TaglineMessageAdapter, buffered = false)).toJson(writer, customScalarAdapters, value.taglineMessage)

    writer.name("developer")
    NullableAdapter(ObjectAdapter(DeveloperAdapter, buffered = false)).toJson(writer, customScalarAdapters, value.developer)

    writer.name("features")
    NullableAdapter(ObjectAdapter(GameFeaturesAdapter, buffered = false)).toJson(writer, customScalarAdapters, value.features)

    writer.name("horizontalArtworks")
    NullableAdapter(ListAdapter(ObjectAdapter(KeyUrlAdapter, buffered = false))).toJson(writer, customScalarAdapters,
        value.horizontalArtworks)

    writer.name("verticalArtworks")
    NullableAdapter(ListAdapter(ObjectAdapter(VerticalArtworkAdapter, buffered = false))).toJson(writer, customScalarAdapters,
        value.verticalArtworks)

    writer.name("similarGames")
    // This must mirror the reading stack in branch 11 exactly, or written output would not parse
    // back into the same shape.
    NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(SimilarGameAdapter, buffered = true)))).toJson(writer,
        customScalarAdapters, value.similarGames)
  }
}
