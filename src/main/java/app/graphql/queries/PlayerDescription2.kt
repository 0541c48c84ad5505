package app.graphql.queries

data class PlayerDescription2(
  val typename: String,
  val playerId: String,
  val localizedDescription: LocalizedDescription3?,
)
