package app.graphql.queries

data class AlertData(
  val alert: Alert?,
)
