package app.crashreport

import com.netflix.games.performance.crashreporting.ConfigChangeListener
import com.netflix.games.performance.crashreporting.CrashReporterConfig

/** The SDK's crash reporting, as the game and the SDK's parts see it. */
interface CrashReporter {
    val symbolicationId: String

    val crashReporterConfig: CrashReporterConfig

    fun addAttribute(key: String, value: String)

    fun leaveBreadcrumb(message: String)

    fun logHandledException(throwable: Throwable)

    fun forceCrash()

    fun registerConfigChangeListener(listener: ConfigChangeListener)
}
