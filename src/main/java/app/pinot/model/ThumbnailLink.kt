package app.pinot.model

data class ThumbnailLink(
  val key: String?,
  val url: String?,
)
