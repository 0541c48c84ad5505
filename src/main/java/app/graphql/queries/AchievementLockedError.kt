package app.graphql.queries

data class AchievementLockedError(
  val achievementName: String,
  val message: String?,
)
