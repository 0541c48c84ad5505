package app.graphql.queries

data class DescriptionData(
  val description: String?,
)
