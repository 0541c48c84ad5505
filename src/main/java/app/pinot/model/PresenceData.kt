package app.pinot.model

data class PresenceData(
  val presence: PresenceInfo?,
)
