package queries

data class EntriesFragment(
  val edgeNode: EdgeNode?,
)
