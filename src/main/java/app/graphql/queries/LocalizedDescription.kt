package app.graphql.queries

data class LocalizedDescription(
  val value: String?,
)
