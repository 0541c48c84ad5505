package app.graphql.queries

data class OptionalDescriptionData(
  val description: String?,
)
