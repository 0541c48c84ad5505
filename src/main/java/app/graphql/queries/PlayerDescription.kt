package app.graphql.queries

data class PlayerDescription(
  val typename: String,
  val playerId: String,
  val localizedDescription: LocalizedDescription2?,
)
