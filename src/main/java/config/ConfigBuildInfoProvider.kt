package config

/** What the configuration agent tells of this install of the SDK, such as the device's ESN. */
interface ConfigBuildInfoProvider {
    fun getBuildInfo(): DeviceBuildInfo?
}

/** The device's ESN: the id the SDK gives this device on first use and keeps. */
data class DeviceBuildInfo(val esn: String)
