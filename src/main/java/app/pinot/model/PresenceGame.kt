package app.pinot.model

data class PresenceGame(
  val details: PresenceGameDetails?,
)
