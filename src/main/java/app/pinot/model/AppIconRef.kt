package app.pinot.model

data class AppIconRef(
  val unifiedEntity: TreatmentRef?,
  val onPress: ContentWrapper?,
  val contextualArtwork: StandardBoxShotRef?,
)
