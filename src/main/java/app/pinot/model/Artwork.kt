package app.pinot.model

data class Artwork(
  val key: String?,
  val url: String?,
)
