package app.pinot.model

data class BoxShotContainer(
  val artwork: Artwork2?,
)
