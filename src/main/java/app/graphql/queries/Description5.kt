package app.graphql.queries

data class Description5(
  val description: String?,
)
