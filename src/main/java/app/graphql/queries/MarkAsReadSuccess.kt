package app.graphql.queries

data class MarkAsReadSuccess(
  val achievementName: String,
  val readState: app.pinot.model.ReadState?,
)
