package app.graphql.queries

data class BlockedNode(
  val profile: SenderProfile,
)
