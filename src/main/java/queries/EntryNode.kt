package queries

data class EntryNode(
  val typename: String,
  val fragment: EntryFragment?,
)
