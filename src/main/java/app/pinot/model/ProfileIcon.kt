package app.pinot.model

data class ProfileIcon(
  val url: String?,
)
