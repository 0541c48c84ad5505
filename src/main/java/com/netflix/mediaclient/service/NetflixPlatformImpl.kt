package com.netflix.mediaclient.service

import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Handler
import android.os.Looper

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.BaseLoginWorkflow
import com.netflix.mediaclient.util.ThreadChecker
import com.netflix.mediaclient.util.ConnectivityState
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.nfgsdk.internal.PlatformClientContext

import clientlog.EventCollector

import app.services.AgentDependencyResolver
import app.services.AgentLocator
import app.services.AgentRegistry
import app.services.BaseAgent
import services.AgentStartCoordinator
import services.NetworkCheckReceiver
import app.services.PlatformContextHolder
import services.PlatformState
import services.PlatformStatusNotifier
import services.SocialSubscriptionHandler

import social.AppServices
import social.OfflineEventsAgent

import errors.ErrorCatalog

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Core implementation of [NetflixPlatform].
 *
 * Hands the service locator to the agents, starts the agents that have no dependencies,
 * tracks the startup state and notifies registered callbacks once startup completes
 * or times out.
 */
class NetflixPlatformImpl(private val context: PlatformClientContext, toWait: List<Agent>, toStart: List<Agent>) :
    NetflixPlatform {
    // --- State Flags ---
    private val started = AtomicBoolean(false)
    /**
     * Tracks the overall platform startup state, including success/failure status and the responsible agent.
     */
    private var stateHolder: PlatformState = PlatformState(ErrorCatalog.NOT_READY, null)
    private val starting = AtomicBoolean(false)
    private val pendingCallbacks: MutableSet<SocialSubscriptionHandler> = ConcurrentHashMap.newKeySet()

    /**
     * Task to handle timeout scenarios if the platform fails to initialize within the allotted time.
     */
    private val timeoutTask = Runnable { onTimeout(this) }
    private val startCoordinator = AgentStartCoordinator(this)
    private val broadcastReceiver = NetworkCheckReceiver(this)

    /**
     * Task that checks network connectivity and the pending events of the target agent.
     */
    private val networkCheckTask = Runnable { onNetworkCheck(this) }
    private var startTimeMillis: Long = 0

    // --- Core Components ---
    private val mainHandler: Handler
    override val serviceLocator: AgentLocator
    private val agentGraph: AgentDependencyResolver


    companion object {
        private const val DEFAULT_STATE = 0
        private const val DEFAULT_DELAY_SECONDS = 90
        private const val DEFAULT_DELAY_MILLIS = (DEFAULT_DELAY_SECONDS * 1000).toLong()

        private fun onNetworkCheck(impl: NetflixPlatformImpl) {
            Log.info(NetflixPlatformProvider.POS(""), NetflixPlatformProvider.POS(""))
            val platformContext = PlatformContextHolder.getPlatformContext()!!
            val appContext = platformContext.getContext()
            var activeNetworkInfo: NetworkInfo? = null
            if (appContext != null) {
                val connectivityManager = appContext.applicationContext
                    .getSystemService(NetflixPlatformProvider.POS("")) as ConnectivityManager?
                if (connectivityManager != null) {
                    try {
                        activeNetworkInfo = connectivityManager.activeNetworkInfo
                    } catch (e: SecurityException) {
                        Log.errorFormatted(NetflixPlatformProvider.POS(""), NetflixPlatformProvider.POS(""), e)
                        activeNetworkInfo = null
                    }
                }
            }
            if (activeNetworkInfo != null) {
                activeNetworkInfo.type
                ConnectivityState
            }
            val offlineEventsAgent = impl.serviceLocator.getAgent(OfflineEventsAgent::class.java) as OfflineEventsAgent
            if ((offlineEventsAgent as BaseAgent).isReady) {
                val controller = (offlineEventsAgent as AppServices).controller
                if (controller.eventData != null && NetworkUtils.isConnected(controller.context)) {
                    Log.debug(NetflixPlatformProvider.POS(""), NetflixPlatformProvider.POS(""))
                    val socialEventData = controller.eventData!!
                    val eventsToSend = synchronized(socialEventData) {
                        socialEventData.events.values.toTypedArray()
                    }
                    if (eventsToSend != null && eventsToSend.size > 0) {
                        controller.getEventLogger()
                        Log.debugFormatted(
                            NetflixPlatformProvider.POS(""),
                            NetflixPlatformProvider.POS(""),
                            eventsToSend.size
                        )
                    }
                }
                controller.starter.start(controller.context)
            }
        }

        /**
         * Task to handle timeout scenarios if the platform fails to initialize within the allotted time.
         */
        private fun onTimeout(impl: NetflixPlatformImpl) {
            Log.debug(NetflixPlatformProvider.POS(""), NetflixPlatformProvider.POS(""))
            impl.onStarted(ErrorCatalog.TIMEOUT, null)
        }

    }

    init {
        ThreadChecker.checkThread()
        mainHandler = Handler(Looper.getMainLooper())
        serviceLocator = AgentLocator(context, toWait)
        // Start Agents
        startAgents(toWait, toStart)
        agentGraph = AgentDependencyResolver(toWait, toStart)
        PlatformContextHolder.setPlatformContext(context)
        BaseLoginWorkflow.initialize(context.getContext())
    }

    /**
     * Starts the platform initialization.
     *
     * This method enforces idempotency (it does nothing if already started/starting)
     * and orchestrates the startup of the agent graph.
     */
    @Synchronized
    override fun start() {
        if (starting.getAndSet(true)) {
            Log.info(NetflixPlatformProvider.POS(""), NetflixPlatformProvider.POS(""))
            return
        }
        if (started.get()) {
            Log.warn(NetflixPlatformProvider.POS(""), NetflixPlatformProvider.POS(""))
            return
        }
        Log.info(NetflixPlatformProvider.POS(""), NetflixPlatformProvider.POS(""))
        startTimeMillis = System.currentTimeMillis()

        // Pre-start validation
        for (agent in agentGraph.independentAgents) {
            require(agent.dependencies.isEmpty()) { NetflixPlatformProvider.POS("") }
        }
        // Register the dependencies between the agents
        for (agent in agentGraph.agents.values) {
            val agentName = agent.agentName
            if (agent.dependencies.isEmpty()) {
                Log.debugFormatted(NetflixPlatformProvider.POS(""), NetflixPlatformProvider.POS(""), agentName)
                continue
            }
            for (dependencyName in agent.dependencies) {
                require(!agentName.equals(dependencyName, ignoreCase = true)) { NetflixPlatformProvider.POS("") }
                val dependency = agentGraph.agents[dependencyName]
                requireNotNull(dependency) {
                    NetflixPlatformProvider.POS("") + agent.agentName + NetflixPlatformProvider.POS("") +
                        dependencyName + NetflixPlatformProvider.POS("")
                }
                agentGraph.addDependency(agentName, dependency)
                agentGraph.orderCache.clear()
            }
        }
        // Start timeout timer
        mainHandler.postDelayed(timeoutTask, DEFAULT_DELAY_MILLIS)
        // Start the agents that have no dependencies
        val baseAgents = ArrayList<Agent>()
        for (agent in agentGraph.agents.values) {
            if (!agentGraph.independentAgents.contains(agent) && agent.dependencies.isEmpty()) {
                baseAgents.add(agent)
            }
        }
        require(!baseAgents.isEmpty()) { NetflixPlatformProvider.POS("") }
        for (agent in baseAgents + agentGraph.independentAgents) {
            (agent as BaseAgent).start(startCoordinator)
        }
        val timeoutSeconds = DEFAULT_DELAY_MILLIS / 1000
        Log.info(NetflixPlatformProvider.POS(""), NetflixPlatformProvider.POS("") + timeoutSeconds + NetflixPlatformProvider.POS(""))
    }

    /** Has the network checked again, with the pending events of the target agent. */
    fun checkNetwork() {
        mainHandler.post(networkCheckTask)
    }

    override fun getRegistry(): AgentRegistry {
        return serviceLocator
    }

    /**
     * Internal callback when platform startup sequence completes or fails.
     *
     * It registers a broadcast receiver on success, stores the startup state,
     * cancels the timeout task, notifies pending callbacks and reports failures.
     *
     * Thread-safe via `@Synchronized` and idempotent via `started.getAndSet`.
     *
     * @param status The result of the startup process.
     * @param cause The agent responsible for failure, if any.
     */
    @Synchronized
    override fun onStarted(status: Status, cause: Agent?) {
        ThreadChecker.checkThread()
        starting.set(false)
        if (status.isSucceeded()) {
            PlatformContextHolder.getPlatformContext()!!.getContext().registerReceiver(
                broadcastReceiver,
                IntentFilter(NetflixPlatformProvider.POS(""))
            )
        }
        if (started.getAndSet(true)) {
            Log.warn(NetflixPlatformProvider.POS(""), NetflixPlatformProvider.POS(""))
            return
        }
        // Persist state for reference
        stateHolder = PlatformState(status, cause)
        // Cancel timeout task
        mainHandler.removeCallbacks(timeoutTask)
        Log.debug(NetflixPlatformProvider.POS(""), NetflixPlatformProvider.POS(""))
        // Notify all pending callbacks
        for (cb in pendingCallbacks) {
            if (status.isSucceeded()) {
                var agent = serviceLocator.getAgent(UserAgent::class.java)
                requireNotNull(agent) { NetflixPlatformProvider.POS("") }
                cb.onSuccess(agent)
            } else {
                cb.onFailure(status)
            }
        }
        pendingCallbacks.clear()
        // Report the failure to the client log
        if (status.isError()) {
            Logger.INSTANCE.logEvent(
                ErrorOccurred(
                    null,
                    ErrorType.drm,
                    ErrorDetails(
                        status.getStatusCode().value.toString(),
                        status.getStatusCode().name,
                        null,
                        Log.stackTraceToString(null),
                        null
                    ),
                    NetflixPlatformProvider.gamePlaySessionId
                )
            )
        }
        val context = context.getContext()
        PlatformStatusNotifier.notifyStatus(context, status)
        EventCollector.instance.onPlatformStarted()
    }

    /**
     * Adds a callback.
     * Processes the callback immediately if the platform has already started,
     * otherwise adds it to pending queue.
     */
    @Synchronized
    override fun addCallback(cb: SocialSubscriptionHandler) {
        Log.info(NetflixPlatformProvider.POS(""), NetflixPlatformProvider.POS("") + cb.hashCode())
        if (started.get()) {
            // If platform already started, notify immediately
            if (stateHolder.status.isSucceeded()) {
                var agent = serviceLocator.getAgent(UserAgent::class.java)
                requireNotNull(agent) { NetflixPlatformProvider.POS("") }
                cb.onSuccess(agent)
            } else {
                cb.onFailure(stateHolder.status)
            }
        } else {
            pendingCallbacks.add(cb)
        }
    }

    private fun startAgents(toWait: List<Agent>, toStart: List<Agent>) {
        // Hand the service locator to every agent of both lists
        for (agent in toWait) {
            (agent as BaseAgent).attach(serviceLocator)
        }
        for (agent in toStart) {
            (agent as BaseAgent).attach(serviceLocator)
        }
    }

    /**
     * Removes a callback from the pending list.
     */
    override fun removeCallback(cb: SocialSubscriptionHandler): Boolean {
        Log.info(NetflixPlatformProvider.POS(""), NetflixPlatformProvider.POS("") + cb.hashCode())
        return pendingCallbacks.remove(cb)
    }

    /**
     * Checks if the platform has successfully started and is in a ready state.
     */
    @Synchronized
    override fun isReady(): Boolean {
        return stateHolder.status.isSucceeded()
    }
}
