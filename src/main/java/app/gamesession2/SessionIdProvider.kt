package app.gamesession2

/** Names the game-play session that events are logged in. */
interface SessionIdProvider {
    fun getSessionId(): String
}
