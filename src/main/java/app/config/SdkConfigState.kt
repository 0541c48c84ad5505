package app.config

import app.graphql.queries.SdkConfigQuery

/** The SDK config agent's state once the backend has answered: the SDK configuration it gave. */
class SdkConfigState(private val config: SdkConfigQuery.SdkConfig) {
    fun config(): SdkConfigQuery.SdkConfig = config

    fun settings(): SdkConfigQuery.SdkConfig = config

    fun snapshot(): SdkConfigQuery.SdkConfig = config
}
