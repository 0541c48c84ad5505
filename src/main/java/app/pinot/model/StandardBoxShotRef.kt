package app.pinot.model

data class StandardBoxShotRef(
  val icon: ArtworkRef?,
)
