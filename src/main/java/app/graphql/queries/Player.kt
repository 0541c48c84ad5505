package app.graphql.queries

data class Player(
  val __typename: String,
  val playerId: String,
  val localizedDescription: LocalizedDescription?,
)
