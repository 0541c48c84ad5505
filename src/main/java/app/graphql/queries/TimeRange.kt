package app.graphql.queries

data class TimeRange(
  val start: Any?,
  val end: Any?,
)
