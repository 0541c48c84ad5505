package queries

data class PlayerLeaderboardEntry(
  val position: Int,
  val rank: Int,
  val statValue: Any,
  val player: EntryPlayer,
)
