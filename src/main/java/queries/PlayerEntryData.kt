package queries

import com.apollographql.apollo3.api.Query

data class PlayerEntryData(
  val node: EntryNode?,
) : Query.Data
