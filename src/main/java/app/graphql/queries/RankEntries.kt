package app.graphql.queries

data class RankEntries(
  val node: RankNode?,
)
