package drm

import configuration.ConfigurationAgent

/** The MSL configuration: where MSL messages go. */
class LockedAchievement(val configurationAgent: ConfigurationAgent) {
    val endpoint: String
        get() = configurationAgent.mslEndpoint
}
