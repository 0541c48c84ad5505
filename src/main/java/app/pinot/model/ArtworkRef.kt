package app.pinot.model

data class ArtworkRef(
  val typename: String,
  val imageSource: Artwork2,
)
