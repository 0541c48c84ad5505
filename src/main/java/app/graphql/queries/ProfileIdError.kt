package app.graphql.queries

data class ProfileIdError(
  val message: String?,
)
