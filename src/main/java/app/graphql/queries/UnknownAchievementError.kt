package app.graphql.queries

data class UnknownAchievementError(
  val achievementName: String,
  val message: String?,
)
