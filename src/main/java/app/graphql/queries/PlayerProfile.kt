package app.graphql.queries

data class PlayerProfile(
  val name: String,
  val currentPlayerEntry: PlayerEntry2?,
)
