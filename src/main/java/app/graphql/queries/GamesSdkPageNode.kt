package app.graphql.queries

data class GamesSdkPageNode(
  val __typename: String,
  val gamesSdkPageFragment: GamesSdkPageFragment?,
)
