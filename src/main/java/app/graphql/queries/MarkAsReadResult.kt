package app.graphql.queries

data class MarkAsReadResult(
  val typename: String,
  val markAsReadSuccess: MarkAsReadSuccess?,
  val unknownAchievementError: UnknownAchievementError?,
  val achievementLockedError: AchievementLockedError?,
)
