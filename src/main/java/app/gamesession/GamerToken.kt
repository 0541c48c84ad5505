package app.gamesession

/** A profile's gamer token: its gamer profile id, the access token its game calls carry, and its player id. */
data class GamerToken(val profileId: String?, val accessToken: String, val ucid: String?)
