package app.graphql.queries

data class PreviousOccurrence(
  val __typename: String,
  val name: String,
)
