package app.pinot.model

data class PresenceInfo(
  val status: app.schema.OnlineStatus?,
  val lastSeen: Any?,
  val game: PresenceGame?,
)
