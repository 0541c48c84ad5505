package app.graphql.queries

data class Sender(
  val profile: SenderProfile,
  val presenceData: app.pinot.model.PresenceData,
  val presenceContexts: List<String>?,
)
