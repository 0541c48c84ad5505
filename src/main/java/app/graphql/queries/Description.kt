package app.graphql.queries

data class Description(
  val description: String?,
)
