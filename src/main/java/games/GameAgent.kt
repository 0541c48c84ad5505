package games

import app.services.BaseAgent
import com.netflix.nfgsdk.internal.PlatformClientContext
import errors.ErrorCatalog

/** The game the SDK runs in. */
interface GameAgent

class GameAgentImpl(context: PlatformClientContext) : BaseAgent(context, emptyList()), GameAgent {
    /** The game's id: its package name. */
    fun currentGameId(): String? = appContext.packageName

    override fun doInit() {
        initCompleted(ErrorCatalog.OK)
    }
}
