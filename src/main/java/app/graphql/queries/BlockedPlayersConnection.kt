package app.graphql.queries

data class BlockedPlayersConnection(
  val edges: List<BlockedEdge>?,
)
