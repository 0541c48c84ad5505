package app.graphql.queries

data class AchievementProduct(
  val __typename: String,
  val readState: ProgressionState?,
  val locked: app.pinot.model.OnNGPAchievementLocked?,
)
