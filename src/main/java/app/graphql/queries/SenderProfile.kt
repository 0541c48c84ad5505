package app.graphql.queries

data class SenderProfile(
  val guid: String,
  val handle2: SenderIdentity?,
)
