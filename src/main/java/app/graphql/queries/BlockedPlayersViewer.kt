package app.graphql.queries

data class BlockedPlayersViewer(
  val blockedPlayers: BlockedPlayersConnection?,
)
