package queries

data class EntryData(
  val typename: String,
  val entry: PlayerLeaderboardEntry?,
)
