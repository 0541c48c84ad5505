package app.graphql.queries

data class IncomingInviteEdge(
  val createdAt: Any,
  val sender: Sender,
)

/** When the invite was sent: the message's createdAt. */
val IncomingInviteEdge.invitedAt: Any get() = createdAt
