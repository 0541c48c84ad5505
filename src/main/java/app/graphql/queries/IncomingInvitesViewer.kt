package app.graphql.queries

data class IncomingInvitesViewer(
  val incomingInvites: IncomingInvitesConnection?,
)
