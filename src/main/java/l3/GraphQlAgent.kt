/*
 * Sets up the agent that sends data requests over a Volley request queue and exposes a GraphQL
 * repository built on an MSL HTTP engine. submitRequest takes one of two routes: MSL requests are
 * wired to the MSL/DRM agent's context, session and credential registry, while HTTPS requests get
 * a retry policy, config, device and user objects and the endpoints. doInit must finish before any
 * request is submitted, because it creates both the queue and the repository. MSL requests that
 * arrive before the MSL agent is ready are parked in pendingRequests, and a PendingRequestSender
 * holding this agent is registered as a listener on that MSL agent.
 */
package l3

import android.os.Handler
import android.os.Looper
import com.netflix.android.volley.CacheDispatcher
import com.netflix.android.volley.DefaultRetryPolicy
import com.netflix.android.volley.ExecutorDelivery
import com.netflix.android.volley.RequestQueue
import com.netflix.android.volley.toolbox.BasicNetwork
import com.netflix.android.volley.toolbox.ControlledInputStream
import com.netflix.android.volley.toolbox.NoCache
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.BaseLoginWorkflow
import com.netflix.mediaclient.service.msl.volley.MSLVolleyRequest
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.webclient.volley.HttpsVolleyRequest
import com.netflix.mediaclient.servicemgr.NetflixDataRequest
import com.netflix.mediaclient.util.PreferenceStore
import com.netflix.mediaclient.util.StringConstants
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest
import a3.ConfigStore
import a3.Endpoints
import e3.DeviceInfo
import drm.MslAgent
import drm.MslDrmAgent
import k3.DeviceContext
import errors.ErrorCatalog
import v2.ClientConfig
import v2.ClientState
import v2.DispatcherFactory
import w2.BandwidthLimit
import x5.ApolloGraphQLRepository
import app.services.BaseAgent
import y5.GraphQlEndpoint
import y5.MslHttpEngine
import java.util.Collections
import java.util.concurrent.TimeUnit

class GraphQlAgent constructor(context: PlatformClientContext, dependencies: List<Any>, config: ClientConfig) :
        BaseAgent(context, dependencies), ClientAgent {

    /**
     * The name comes from BaseLoginWorkflow.PRR, the same helper that supplies every log tag and
     * message in this class.
     */
    override val agentName = BaseLoginWorkflow.PRR("")

    /**
     * Null until doInit assigns it at its end; every add call uses !!, so submitting earlier
     * throws.
     */
    private var requestQueue: RequestQueue? = null

    private val clientConfig: ClientState = config

    /**
     * Base request timeout in milliseconds; the HTTPS route reads it, and the MSL route reads it
     * from the registered ClientAgent.
     */
    private val timeoutMs = 10000

    private val endpoints = Endpoints(context)

    /**
     * Synchronized because MSL requests are appended here from submitRequest, while the listener
     * below gets a reference to this agent.
     */
    val pendingRequests = Collections.synchronizedList(mutableListOf<NetflixDataRequest>())

    private val readyListener = PendingRequestSender(this)

    /**
     * Assigned once in doInit; until then the graphQLRepository getter throws through error().
     */
    private var repository: ApolloGraphQLRepository? = null

    override val graphQLRepository: GraphQLRepository
        get() = repository ?: error(BaseLoginWorkflow.PRR(""))

    /**
     * Returns true only once a request is added to the queue; it returns false for null, for MSL
     * requests parked while the MSL agent is not ready, for an unknown profile key and for an MSL
     * context failure; any other request type throws.
     */
    @Synchronized
    fun submitRequest(request: NetflixDataRequest?): Boolean {
        if (request == null) {
            Log.warn(BaseLoginWorkflow.PRR(""), BaseLoginWorkflow.PRR(""))
            return false
        }

        if (request is MSLVolleyRequest) {
            val mslVolleyRequest = request

            // The !! throws if no MslAgent is registered; the agent is then used both as a
            // BaseAgent and as an MslDrmAgent.
            val mslAgent = agentLocator.getAgent(MslAgent::class.java)!!

            if (!(mslAgent as BaseAgent).isReady) {
                // Not ready yet: keep the request and do not enqueue it
                Log.warn(BaseLoginWorkflow.PRR(""),
                        BaseLoginWorkflow.PRR(""))
                // The request is kept but not queued, and the caller still receives false.
                pendingRequests.add(mslVolleyRequest)
                return false
            } else {
                Log.debug(BaseLoginWorkflow.PRR(""), BaseLoginWorkflow.PRR("") +
                        describe(mslVolleyRequest) +
                        BaseLoginWorkflow.PRR(""))

                val isApolloRequest = mslVolleyRequest is NetflixApolloMslVolleyRequest

                var profileId: String? = null
                if (isApolloRequest) {
                    try {
                        // Any failure here, including a missing key or a value that is not a
                        // String, is swallowed and leaves profileId null.
                        profileId = (mslVolleyRequest as NetflixApolloMslVolleyRequest).getRequestData()[BaseLoginWorkflow.PRR("")] as String?
                    } catch (ignore: Exception) {
                    }

                }

                val drmAgent = mslAgent as MslDrmAgent

                // A null or empty profile id skips this check; a request rejected here is not
                // added to pendingRequests.
                if (!profileId.isNullOrEmpty() && !drmAgent.hasKey(profileId)) {
                    return false
                }

                // run is inline, so each return false inside it leaves submitRequest itself.
                run {
                    try {
                        // Throwable is caught, so even errors from reading the context end the
                        // call with false instead of propagating.
                        mslVolleyRequest.mslContext = drmAgent.mslContext
                    } catch (e: Throwable) {
                        Log.errorFormattedWithThrowable(BaseLoginWorkflow.PRR(""), e,
                                BaseLoginWorkflow.PRR(""),
                                arrayOfNulls<Any>(0)
                        )
                        return false
                    }

                    val configStore = drmAgent.configStore

                    // initAgent runs after clientAgent is set, and initSession after deviceInfo,
                    // userAgent, drmAgent and mslClient; moving either call changes which fields
                    // are already assigned when it runs.
                    mslVolleyRequest.clientAgent = drmAgent.agentLocator.getAgent(ClientAgent::class.java)!!
                    mslVolleyRequest.initAgent()
                    mslVolleyRequest.deviceInfo = drmAgent.deviceInfo
                    mslVolleyRequest.userAgent = drmAgent.userAgent
                    mslVolleyRequest.drmAgent = drmAgent
                    mslVolleyRequest.mslClient = drmAgent.mslClient
                    mslVolleyRequest.initSession()
                    mslVolleyRequest.handler = drmAgent.mainHandler

                    // The registered ClientAgent is cast to GraphQlAgent, so a different
                    // implementation would throw here.
                    val timeout = (drmAgent.agentLocator.getAgent(ClientAgent::class.java)!! as GraphQlAgent).timeoutMs
                    val userLogPrefix = BaseLoginWorkflow.PRR("")

                    if (isApolloRequest) {
                        try {
                            val apolloRequest = mslVolleyRequest as NetflixApolloMslVolleyRequest
                            val data = apolloRequest.getRequestData()
                            val userId = data[BaseLoginWorkflow.PRR("")] as String?
                            Log.debug(BaseLoginWorkflow.PRR(""), userLogPrefix + userId)
                            if (!StringConstants.isNullOrEmpty(userId)) {
                                // The registry is looked up with the full user id before the
                                // stored value is shortened below.
                                val credentialRegistry = drmAgent.userAgent.getMSLUserCredentialRegistry(userId)
                                apolloRequest.userCredentialRegistry = credentialRegistry
                                // Keep only the first characters of the user id in the request data
                                val userIdPrefix = userId!!.substring(0, Math.min(userId.length, 5))
                                // For example, "abcdefgh" is stored back as "abcde", while "abc"
                                // stays "abc".
                                data[BaseLoginWorkflow.PRR("")] = userIdPrefix
                            }
                        } catch (e: Exception) {
                            // A failure is only logged; the request continues and picks up the
                            // default registry below if none was set.
                            Log.error(BaseLoginWorkflow.PRR(""), BaseLoginWorkflow.PRR(""))
                        }

                    }

                    // Requests without a user-specific registry fall back to the user agent's
                    // default one.
                    if (mslVolleyRequest.userCredentialRegistry == null) {
                        mslVolleyRequest.userCredentialRegistry = drmAgent.userAgent.getMSLUserCredentialRegistry()
                    } else {
                        Log.debug(BaseLoginWorkflow.PRR(""),
                                BaseLoginWorkflow.PRR("") + drmAgent.agentName +
                                        BaseLoginWorkflow.PRR("") +
                                        mslVolleyRequest.userCredentialRegistry
                        )
                    }
                }

                requestQueue!!.add(mslVolleyRequest)
            }
        } else if (request is HttpsVolleyRequest) {
            val httpsVolleyRequest = request

            Log.debug(BaseLoginWorkflow.PRR(""),
                    BaseLoginWorkflow.PRR("") +
                            describe(httpsVolleyRequest) +
                            BaseLoginWorkflow.PRR("")
            )

            // These lookups have no !!, so a missing agent is passed on as null.
            val configStore = agentLocator.getAgent(ConfigStore::class.java)
            val deviceInfo = agentLocator.getAgent(DeviceInfo::class.java)
            val userAgent = agentLocator.getAgent(UserAgent::class.java)

            val timeout = timeoutMs

            Log.debug(
                    BaseLoginWorkflow.PRR(""),
                    BaseLoginWorkflow.PRR("") +
                            timeout +
                            BaseLoginWorkflow.PRR("")
            )

            // With the field at 10000 the policy gets 10000; a value of 0 or below would become
            // 2500.
            val timeoutMs = if (timeout <= 0) 2500 else timeout
            request.retryPolicy = DefaultRetryPolicy(timeoutMs, 1.0f)
            request.configStore = configStore
            request.deviceInfo = deviceInfo
            request.userAgent = userAgent
            request.attachEndpoints(endpoints)
            requestQueue!!.add(request)
        } else {
            // The message ends with the request's simple class name.
            throw IllegalStateException(
                    BaseLoginWorkflow.PRR("") +
                            request.javaClass.simpleName
            )
        }
        return true
    }

    /**
     * Builds the repository, registers the ready listener, then creates and starts the request
     * queue; requestQueue is assigned last, after every dispatcher has started.
     */
    override fun doInit() {
        Log.debug(BaseLoginWorkflow.PRR(""), BaseLoginWorkflow.PRR(""))
        Log.debug(BaseLoginWorkflow.PRR(""), BaseLoginWorkflow.PRR(""))

        BasicNetwork.c = true
        val context = AppContexts.getContext()

        // The stored int (default 0) picks a BandwidthLimit, whose entry is looked up again to get
        // bitsPerSecond.
        val bitsPerSecond = BandwidthLimit.find(BandwidthLimit.find(PreferenceStore.getInt(context, BaseLoginWorkflow.PRR(""), 0)).entry).bitsPerSecond

        Log.debug(BaseLoginWorkflow.PRR(""), BaseLoginWorkflow.PRR("") + bitsPerSecond)

        // Derive the stream limits from the configured value; -1 disables them
        if (bitsPerSecond != -1L) {
            // For example, 8000000 gives 1000000 here and 1000000 * 25 / 1000 = 25000 on the next
            // line.
            ControlledInputStream.b = bitsPerSecond / 8
            ControlledInputStream.c = (ControlledInputStream.b * 25) / TimeUnit.SECONDS.toMillis(1)
        } else {
            ControlledInputStream.b = -1L
        }

        // The endpoint is built from the current endpoint string and receives this agent.
        val endpoint = GraphQlEndpoint(endpoints.getEndpoint().toString(), this)

        val httpEngine = MslHttpEngine(endpoint)

        this.repository = ApolloGraphQLRepository(httpEngine)

        // Registering here ties the MSL agent's readiness to the listener created with this agent.
        val mslAgent = agentLocator.getAgent(MslAgent::class.java)!!
        (mslAgent as BaseAgent).addListener(readyListener)

        Log.debug(BaseLoginWorkflow.PRR(""),
                BaseLoginWorkflow.PRR(""))

        val cache = NoCache()
        // The network layer is a BaseLoginWorkflow built with a DeviceContext over clientConfig.
        val network = BaseLoginWorkflow(
                AppContexts.getContext(),
                DeviceContext(
                        AppContexts.getContext(),
                        clientConfig
                )
        )

        // Throws a ClassCastException if the state passed in is not a ClientConfig.
        val clientContext = (clientConfig as ClientConfig).context

        val dispatcherFactory = DispatcherFactory()
        // Responses are delivered through a handler on the main looper.
        val delivery = ExecutorDelivery(Handler(Looper.getMainLooper()))

        val queue = RequestQueue(cache, network, delivery, dispatcherFactory)

        // Stop any dispatchers that are already running
        val cacheDispatcher = queue.cacheDispatcher
        // Before starting, any existing cache dispatcher is flagged to quit and interrupted, and
        // every non-null network dispatcher is stopped.
        if (cacheDispatcher != null) {
            cacheDispatcher.quit = true
            cacheDispatcher.interrupt()
        }
        for (dispatcher in queue.networkDispatchers) {
            dispatcher?.quit()
        }

        // Start the cache dispatcher and the network dispatchers
        val newCacheDispatcher = CacheDispatcher(queue.cacheQueue, queue.networkQueue, queue.cache, queue.delivery)
        queue.cacheDispatcher = newCacheDispatcher
        newCacheDispatcher.start()
        val dispatcherNamePrefix = if (queue.threadName != null) queue.threadName.toString() else ""
        // One dispatcher is created per slot in networkDispatchers, named by the queue's thread
        // name plus the slot index, or just the index ("0", "1", …) when there is no thread name.
        for (i in queue.networkDispatchers.indices) {
            val dispatcher = queue.dispatcherFactory.create(queue.networkQueue, queue.network, queue.cache, queue.delivery, dispatcherNamePrefix + i)
            queue.networkDispatchers[i] = dispatcher
            dispatcher.start()
        }
        requestQueue = queue

        Log.debug(BaseLoginWorkflow.PRR(""), BaseLoginWorkflow.PRR(""))

        // Reports init as complete with the catalog's default descriptor.
        initCompleted(ErrorCatalog.defaultDescriptor)
    }

    companion object {
        /**
         * Used only to put the request's class name into debug logs.
         */
        private fun describe(request: NetflixDataRequest): String = request.javaClass.simpleName
    }
}
