package app.graphql.queries

data class PlayersResult(
  val ngpPlayers: List<PlayerListItem>?,
)
