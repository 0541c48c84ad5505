package app.pinot.model

data class BoxShotArtRef(
  val artwork: Artwork2?,
)
