package app.graphql.queries

data class SnapshotResult(
  val currentSnapshot: Snapshot?,
)
