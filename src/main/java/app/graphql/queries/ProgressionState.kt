package app.graphql.queries

data class ProgressionState(
  val startedAt: Any?,
  val completedAt: Any?,
)
