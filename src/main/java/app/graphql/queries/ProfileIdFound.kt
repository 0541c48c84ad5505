package app.graphql.queries

data class ProfileIdFound(
  val id: String?,
)
