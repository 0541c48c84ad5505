package app.pinot.model

data class PublicEntity(
  val id: String,
  val publicIdentity: PublicIdentity?,
)
