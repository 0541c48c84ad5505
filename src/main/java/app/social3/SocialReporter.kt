package app.social3

import com.netflix.games.NetflixResult

/** Logs the outcome of the game's presence and friends-list calls. */
interface SocialReporter {
    fun reportGetPresence(requestId: Long, apiResult: NetflixResult<*>, sessId: String?)

    fun reportListFriends(requestId: Long, apiResult: NetflixResult<*>, sessId: String?)
}
