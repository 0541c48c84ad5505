package app.graphql.queries

data class ValueOnly(
  val value: String?,
)
