package app.graphql.queries

data class Description2(
  val description: String?,
)
