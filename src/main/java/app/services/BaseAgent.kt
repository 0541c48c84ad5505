package app.services

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import l3.ClientAgent
import services.AgentStartCoordinator

/**
 * Base of the SDK's agents. The platform hands it the locator ([attach]) and starts it ([start]); the agent
 * does its work in [doInit] and reports the result once through [initCompleted], on the main thread.
 */
abstract class BaseAgent(val context: PlatformClientContext, dependencies: List<Any>) : Agent {
    override val agentName: String
        get() = javaClass.simpleName
    override val dependencies: List<String> = dependencies.map { it.toString() }

    lateinit var agentLocator: AgentLocator
    val appContext: Context
        get() = context.getContext()

    /** Where the agent's GraphQL requests go: the repository of the agent that sends them, which overrides this. */
    open val graphQLRepository: GraphQLRepository
        get() = (agentLocator.getAgent(ClientAgent::class.java) as BaseAgent).graphQLRepository

    var isReady = false
        private set
    var isStarted = false
        private set
    var initStatus: Status? = null
        private set
    private var callback: AgentStartCoordinator? = null
    private val listeners = mutableListOf<AgentReadyListener<Agent>>()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun agentLocator(): AgentLocator = agentLocator

    fun attach(locator: AgentLocator) {
        agentLocator = locator
    }

    fun start(callback: AgentStartCoordinator) {
        if (isStarted) return
        isStarted = true
        this.callback = callback
        doInit()
    }

    protected abstract fun doInit()

    fun initCompleted(status: Status) {
        mainHandler.post {
            if (initStatus == null) {
                initStatus = status
                isReady = status.isSucceeded()
                notifyListeners()
                callback?.onInitCompleted(this, status)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun addListener(listener: AgentReadyListener<*>) {
        mainHandler.post {
            listeners.add(listener as AgentReadyListener<Agent>)
            if (initStatus != null) notifyListeners()
        }
    }

    private fun notifyListeners() {
        val toNotify = listeners.toList()
        listeners.clear()
        for (listener in toNotify) {
            if (isReady) listener.onReady(this) else listener.onFailed()
        }
    }
}
