package app.pinot.model

data class TileData(
  val __typename: String,
  val contextualArtwork: ContextualArtwork?,
  val onPress: PinotNavigateAction?,
  val unifiedEntity: UnifiedEntity?,
)
