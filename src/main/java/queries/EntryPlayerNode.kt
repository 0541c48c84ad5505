package queries

data class EntryPlayerNode(
  val name: String?,
  val identity: EntryPlayerIdentity?,
)
