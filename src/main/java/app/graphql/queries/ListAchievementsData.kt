package app.graphql.queries

import com.apollographql.apollo3.api.Query

data class ListAchievementsData(
  val achievements: List<AchievementNode>?,
) : Query.Data
