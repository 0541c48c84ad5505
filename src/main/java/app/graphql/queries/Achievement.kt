package app.graphql.queries

data class Achievement(
  val achievementName: String,
  val message: String?,
)
