package app.graphql.queries

data class NullableValue(
  val value: String?,
)
