package drm

import configuration.ConfigurationAgent

/** The MSL configuration: where MSL messages go. */
class MslConfig(val configurationAgent: ConfigurationAgent) {
    val endpoint: String
        get() = configurationAgent.mslEndpoint
}
