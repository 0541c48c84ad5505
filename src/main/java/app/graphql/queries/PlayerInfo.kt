package app.graphql.queries

data class PlayerInfo(
  val typename: String,
  val playerId: String,
  val localizedDescription: PlayerLocalizedDescription?,
)
