package app.graphql.queries

data class SenderIdentity(
  val handle: SenderHandle?,
  val avatar: SenderAvatar?,
)
