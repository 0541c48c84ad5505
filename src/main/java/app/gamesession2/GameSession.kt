package app.gamesession2

import app.visibility.UiVisibilityListener
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The player's game-play session: in progress while the game's own UI is on top and the player's profile is
 * activated. [GameUiVisibilityObserver] stops it while the SDK's UI covers the game and starts it when that leaves.
 */
class GameSession(@JvmField val userAgent: UserAgent) {
    @JvmField var profileActivated = false

    @JvmField var netflixUiOnTop = false

    @JvmField val gameInProgress = AtomicBoolean(false)

    @JvmField val gameUiOnTop = AtomicBoolean(false)

    /** Told when the SDK's UI comes over the game and leaves it. */
    val uiVisibilityListener: UiVisibilityListener = GameUiVisibilityObserver(this)

    fun startGameSession(reason: String) {
        Log.debug(TAG, "game session started: $reason")
        gameInProgress.set(true)
    }

    fun stopGameSession(reason: String) {
        Log.debug(TAG, "game session stopped: $reason")
        gameInProgress.set(false)
    }

    private companion object {
        const val TAG = "nf_gameSession"
    }
}
