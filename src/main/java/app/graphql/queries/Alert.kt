package app.graphql.queries

data class Alert(
  val __typename: String,
  val title: String?,
  val body: String?,
)
