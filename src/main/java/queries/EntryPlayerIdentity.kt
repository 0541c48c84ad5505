package queries

data class EntryPlayerIdentity(
  val handle: EntryPlayerHandle?,
)
