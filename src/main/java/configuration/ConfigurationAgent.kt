package configuration

import a3.Endpoints
import app.services.BaseAgent
import com.netflix.nfgsdk.internal.PlatformClientContext
import config.ConfigBuildInfoProvider
import config.DeviceBuildInfo
import errors.ErrorCatalog
import java.util.UUID

/** The SDK's configuration: where its MSL and GraphQL requests go, and the device's ESN. */
class ConfigurationAgent(context: PlatformClientContext) : BaseAgent(context, emptyList()), a3.ConfigStore, ConfigBuildInfoProvider {
    val mslEndpoint: String
        get() = Endpoints(context).getMslEndpoint()

    override fun doInit() {
        initCompleted(ErrorCatalog.OK)
    }

    /** The ESN is made on first use and kept in the SDK's preferences. */
    override fun getBuildInfo(): DeviceBuildInfo {
        val preferences = context.getContext().getSharedPreferences(PREFERENCES, 0)
        val esn = preferences.getString(ESN_KEY, null) ?: UUID.randomUUID().toString().also {
            preferences.edit().putString(ESN_KEY, it).apply()
        }
        return DeviceBuildInfo(esn)
    }

    private companion object {
        const val PREFERENCES = "nfgsdk_device"
        const val ESN_KEY = "esn"
    }
}
