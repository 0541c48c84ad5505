package configuration

import a3.MslStore
import app.services.BaseAgent
import com.netflix.nfgsdk.internal.PlatformClientContext
import errors.ErrorCatalog

/** The SDK's configuration: where its MSL and GraphQL requests go. */
class ConfigurationAgent(context: PlatformClientContext) : BaseAgent(context, emptyList()), a3.ConfigStore {
    val mslEndpoint: String
        get() = MslStore(context).getMslEndpoint()

    override fun doInit() {
        initCompleted(ErrorCatalog.OK)
    }
}
