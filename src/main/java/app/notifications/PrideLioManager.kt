package app.notifications

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.netflix.nfgsdk.internal.sdknotification.api.GamesMenuButtonInfoProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import visibility.AppVisibilityProvider

/** A source of in-game notifications: the texts of those it raises, as they arise. */
interface PrideLioAgent {
    fun notifications(context: Context): Flow<String>
}

/**
 * Shows the notifications of its agents (achievements, social) over the game, as toasts, while the game is in the
 * foreground. [refresh] stops its agents, before another manager takes over.
 */
class PrideLioManager(
    private val context: Context,
    private val appVisibilityProvider: AppVisibilityProvider,
    private val gamesMenuButtonInfoProvider: GamesMenuButtonInfoProvider,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val mainHandler = Handler(Looper.getMainLooper())

    fun addAgent(agent: PrideLioAgent) {
        scope.launch {
            agent.notifications(context).collect { text ->
                if (appVisibilityProvider.isForeground()) mainHandler.post { Toast.makeText(context, text, Toast.LENGTH_LONG).show() }
            }
        }
    }

    fun refresh() = scope.coroutineContext.cancelChildren()
}
