package app.graphql.queries

data class IncomingInvitesConnection(
  val edges: List<IncomingInviteEdge>?,
)
