package app.pinot.model

data class SectionImageLink(
  val key: String?,
  val url: String?,
)
