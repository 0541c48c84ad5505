package app.pinot.model

data class AchievementState(
  val typename: String,
  val readState: ReadState?,
  val locked: OnNGPAchievementLocked?,
)
