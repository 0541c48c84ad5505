package app.graphql.queries

data class LocalizedError(
  val value: String?,
)
