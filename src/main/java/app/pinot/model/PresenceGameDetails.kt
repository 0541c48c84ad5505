package app.pinot.model

data class PresenceGameDetails(
  val gameId: String?,
  val gameTruth: String?,
)
