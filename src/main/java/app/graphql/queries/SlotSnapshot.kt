package app.graphql.queries

data class SlotSnapshot(
  val slotClientId: String,
  val lastSnapshotId: String,
)
