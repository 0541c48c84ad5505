package queries

data class EntryPlayerHandle(
  val fullHandle: String?,
)
