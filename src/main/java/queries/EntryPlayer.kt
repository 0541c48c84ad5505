package queries

data class EntryPlayer(
  val node: EntryPlayerNode,
)
