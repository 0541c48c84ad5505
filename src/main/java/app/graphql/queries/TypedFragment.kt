package app.graphql.queries

data class TypedFragment(
  val __typename: String,
  val leaderboardEntries: app.pinot.model.LeaderboardEntries,
)
