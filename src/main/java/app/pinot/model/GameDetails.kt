package app.pinot.model

import app.schema.Orientation

data class GameDetails(
  val contextualSynopsis: ContextualSynopsis?,
  val orientation: Orientation?,
  val deviceCompatibility: String?,
  val supportedLanguages: List<String>?,
  val version: String?,
  val releaseYear: Int?,
  val taglineMessage: TaglineMessage?,
  val developer: Developer?,
  val features: GameFeatures?,
  val horizontalArtworks: List<KeyUrl>?,
  val verticalArtworks: List<VerticalArtwork>?,
  val similarGames: List<SimilarGame?>?,
)
