package app.graphql.queries

data class GameTitle(
  val gameId: Int,
  val title: String?,
)
