package app.graphql.queries

data class Logout(
  val __typename: String,
)
