package app.graphql.queries

data class MessageData(
  val createdAt: Any,
  val sender: Sender,
)

/** When the invite was sent: the message's createdAt. */
val MessageData.invitedAt: Any get() = createdAt
