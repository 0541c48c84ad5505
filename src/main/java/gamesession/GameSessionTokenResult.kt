package gamesession

import app.gamesession.GamerToken
import com.netflix.mediaclient.android.app.Status

/** The outcome of a profile's gamer-token fetch: its status, the token on success, else the server's message. */
data class GameSessionTokenResult(val status: Status, val gamerToken: GamerToken?, val error: String?)
