package app.pinot.model

data class ArtworkHolder(
  val artwork: Artwork?,
)
