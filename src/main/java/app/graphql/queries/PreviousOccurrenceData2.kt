package app.graphql.queries

data class PreviousOccurrenceData2(
  val previousOccurrence: PreviousOccurrence2?,
)
