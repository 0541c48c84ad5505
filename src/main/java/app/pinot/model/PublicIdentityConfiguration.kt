package app.pinot.model

data class PublicIdentityConfiguration(
  val handleRequired: Boolean?,
)
