package app.graphql.queries

data class StringValue(
  val value: String?,
)
