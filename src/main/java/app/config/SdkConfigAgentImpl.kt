package app.config

import app.graphql.queries.SdkConfigQuery
import app.services.BaseAgent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.nfgsdk.internal.PlatformClientContext
import errors.ErrorCatalog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import l3.ClientAgent
import sdkconfig.SdkConfigAgent

/**
 * The platform's SDK configuration. Once the GraphQL agent is ready it asks the backend for the configuration;
 * [sdkConfigState] holds null until then, and an [SdkConfigState] with the answer after.
 */
class SdkConfigAgentImpl(context: PlatformClientContext) : BaseAgent(context, emptyList()), SdkConfigAgent {
    val sdkConfigState = MutableStateFlow<Any?>(null)

    override fun doInit() {
        initCompleted(ErrorCatalog.OK)
        (agentLocator.getAgent(ClientAgent::class.java) as BaseAgent).addListener(object : AgentReadyListener<Agent> {
            override fun onReady(agent: Agent) {
                CoroutineScope(Dispatchers.IO).launch { fetchConfig() }
            }

            override fun onFailed() {}
        })
    }

    override fun getSdkSettings(): SdkConfigQuery.SdkConfig? = (sdkConfigState.value as? SdkConfigState)?.config()

    /** The configuration held; before the backend has answered, one with no setting. */
    fun getConfig(): SdkConfigState = sdkConfigState.value as? SdkConfigState ?: SdkConfigState(SdkConfigQuery.SdkConfig(null))

    /** The same, as the device token store reads it. */
    val configState: StateFlow<SdkConfigState>
        get() = MutableStateFlow(getConfig())

    override suspend fun fetchSettings(): SdkConfigQuery.SdkConfig? =
        (sdkConfigState.value as? SdkConfigState)?.config() ?: fetchConfig()

    private suspend fun fetchConfig(): SdkConfigQuery.SdkConfig? {
        val config = try {
            graphQLRepository.query(SdkConfigQuery()).data?.ngpSdkConfig
        } catch (e: Exception) {
            Log.errorWithThrowable(agentName, "SDK config request failed", e)
            null
        }
        if (config != null) sdkConfigState.value = SdkConfigState(config)
        return config
    }
}
