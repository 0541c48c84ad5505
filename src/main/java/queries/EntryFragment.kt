package queries

data class EntryFragment(
  val entryData: EntryData?,
)
