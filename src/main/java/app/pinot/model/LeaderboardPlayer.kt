package app.pinot.model

data class LeaderboardPlayer(
  val __typename: String,
  val playerId: String,
  val handle: String?,
)
