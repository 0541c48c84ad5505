package app.graphql.queries

data class LeaderboardFragment(
  val name: String,
  val currentPlayerEntry: PlayerEntryData?,
)
