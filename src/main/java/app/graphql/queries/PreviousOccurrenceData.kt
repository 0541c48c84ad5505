package app.graphql.queries

data class PreviousOccurrenceData(
  val ngpLeaderboardPreviousOccurrence: PreviousOccurrence?,
)
