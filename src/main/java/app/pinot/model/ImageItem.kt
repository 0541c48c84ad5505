package app.pinot.model

data class ImageItem(
  val id: Int?,
  val displayName: String?,
  val isDisplayable: Boolean?,
  val url: String? = null,
)
