package app.graphql.queries

data class SubmitStatValues(
  val ngpStat_submitStatValuesAsInts: List<IntStat>,
) : com.apollographql.apollo3.api.Mutation.Data
