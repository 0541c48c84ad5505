package platform

import app.services.BaseAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.playeridentity.AutoHandleAgent
import errors.ErrorCatalog

/** The platform's agent for player handles: it holds the [AutoHandleAgent], which works for the user agent. */
class AgentHolder(context: PlatformClientContext) : BaseAgent(context, listOf(UserAgent::class.java.simpleName)) {
    val autoHandleAgent: AutoHandleAgent by lazy { AutoHandleAgent(agentLocator.getAgent(UserAgent::class.java)!!, appContext) }

    override fun doInit() {
        initCompleted(ErrorCatalog.OK)
    }
}
