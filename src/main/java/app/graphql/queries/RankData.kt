package app.graphql.queries

import com.apollographql.apollo3.api.Query

data class RankData(
  val leaderboard: RankLeaderboard?,
) : Query.Data
