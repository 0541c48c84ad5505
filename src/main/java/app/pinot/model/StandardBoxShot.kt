package app.pinot.model

data class StandardBoxShot(
  val unifiedEntity: UnifiedEntity?,
  val contextualArtwork: BoxShotContainer?,
)
