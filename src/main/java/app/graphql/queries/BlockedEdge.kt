package app.graphql.queries

data class BlockedEdge(
  val node: BlockedNode,
)
