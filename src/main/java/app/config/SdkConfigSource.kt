package app.config

import app.graphql.queries.SdkConfigQuery

/** The platform's SDK configuration, as its users look it up in the agent locator. */
interface SdkConfigSource {
    /** The configuration the backend gave, or null before it has answered. */
    fun getSdkSettings(): SdkConfigQuery.SdkConfig?
}
