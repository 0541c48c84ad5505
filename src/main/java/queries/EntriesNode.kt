package queries

data class EntriesNode(
  val typename: String,
  val fragment: EntriesFragment?,
)
