package app.gamesession

import com.netflix.mediaclient.android.app.Status

/** The answer of a gamer-token query: its [status], the [gamerToken] on success, else a [message] for the player. */
data class GamerTokenResult(val status: Status, val gamerToken: GamerToken?, val message: String? = null)
