package app.graphql.queries

data class ValueData(
  val value: String?,
)
