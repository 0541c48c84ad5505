package app.pinot.model

data class DisplayName(
  val displayName: String?,
)
