package a3

import android.content.Context
import android.net.Uri
import com.netflix.nfgsdk.internal.PlatformClientContext
import config.BuildConfig
import config.BackendEnvironment

/**
 * Where the SDK's requests go. The system property `nfgsdk.backend` (scheme, host and port) points them at another
 * server, such as the games-backend stand-in on this machine.
 */
class Endpoints(val context: PlatformClientContext?) {
    fun getBaseUrl(): String = System.getProperty(BACKEND_PROPERTY) ?: ("https://" + BuildConfig.ngpProdHost)

    /** The GraphQL endpoint. */
    fun getEndpoint(): Uri = Uri.parse(getBaseUrl() + BuildConfig.graphqlPath)

    /** The MSL endpoint. */
    fun getMslEndpoint(): String = getBaseUrl() + BuildConfig.apiPath

    companion object {
        const val BACKEND_PROPERTY = "nfgsdk.backend"

        /** The environment the SDK's requests go to: a test one when a server on this machine stands in. */
        @JvmStatic
        fun getEnvironment(context: Context): BackendEnvironment =
            if (System.getProperty(BACKEND_PROPERTY) != null) BackendEnvironment.test else BackendEnvironment.prod
    }
}
