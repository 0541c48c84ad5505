package app.graphql.queries

data class PlayerCentric(
  val name: String,
  val playerCentricEntries: PlayerCentricEntry?,
)
