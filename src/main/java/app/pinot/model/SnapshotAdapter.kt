package app.pinot.model

data class SnapshotAdapter(
  val typename: String,
  val section: Section2?,
)
