package app.pinot.model

data class BoxShotComponent(
  val unifiedEntity: BoxShotImage?,
  val contextualArtwork: BoxShotArtRef?,
)
