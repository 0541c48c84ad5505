package buildinfo

import config.BuildConfig

/** Facts about this build of the SDK. */
object BuildInfo {
    @JvmStatic
    fun version(): String = BuildConfig.sdkVersion
}
