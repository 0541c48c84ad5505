package app.graphql.queries

data class PlayerEvent(
  val createdAt: Any,
  val player: Player2,
)
