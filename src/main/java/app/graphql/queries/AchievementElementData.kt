package app.graphql.queries

data class AchievementElementData(
  val details: AchievementDetails?,
)
