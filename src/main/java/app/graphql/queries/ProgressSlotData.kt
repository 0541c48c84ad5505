package app.graphql.queries

data class ProgressSlotData(
  val progressSlot: ProgressSlot?,
)
