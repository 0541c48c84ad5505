package queries

import com.apollographql.apollo3.api.Query

data class LeaderboardEntriesData(
  val node: EntriesNode?,
) : Query.Data
