package app.pinot.model

data class PublicIdentityInfo(
  val id: String,
  val handle: Handle?,
)
