package app.graphql.queries

data class Description3(
  val description: String?,
)
