package sdkconfig

import app.graphql.queries.SdkConfigQuery

/** The SDK config agent as the menu asks it: the configuration for this game (such as its title). */
interface SdkConfigAgent : SdkConfigSource {
    /** The configuration held, else asked of the backend now; null when the backend gives none. */
    suspend fun fetchSettings(): SdkConfigQuery.SdkConfig?
}
