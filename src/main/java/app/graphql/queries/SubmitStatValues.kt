package app.graphql.queries

data class SubmitStatValues(
  val ngpStat_submitStatValuesAsInts: List<IntStat>,
)
