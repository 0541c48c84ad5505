package app.graphql.queries

data class Description4(
  val description: String?,
)
