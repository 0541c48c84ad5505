package app.social

/** The fields of a social realtime update that the event handler acts on. */
data class SocialEventData(val topic: String, val targetPlayerId: String, val playerId: String, val updatedAt: Long)
