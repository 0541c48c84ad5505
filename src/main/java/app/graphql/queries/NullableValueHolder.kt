package app.graphql.queries

data class NullableValueHolder(
  val value: String?,
)
