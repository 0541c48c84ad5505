package app.pinot.model

data class ProductRef(
  val typename: String,
  val readState: ReadState?,
  val locked: OnNGPAchievementLocked?,
)
