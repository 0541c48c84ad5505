/*
 * Forwards each CrashReporter call to the injected ExternalCrashReporter. The install id, config,
 * attributes and listener registration reach it through a cast to NoOpCrashReporter, so any other
 * implementation makes those members throw ClassCastException. Handled exceptions go both to the
 * external reporter and to CrashRecorder.
 */
package app.crashreport

import android.content.Context
import com.netflix.games.performance.crashreporting.ConfigChangeListener
import com.netflix.games.performance.crashreporting.CrashReporterConfig
import crashrecorder.CrashRecorder
import app.errors.ClLogger
import app.errors.ClLoggerBase

class CrashReporterDelegate(
    private val context: Context,
    private val externalCrashReporter: ExternalCrashReporter,
    clLogger: ClLogger
) : CrashReporter {

    private val clLogger: ClLoggerBase = clLogger

    override val symbolicationId: String
        get() = (externalCrashReporter as NoOpCrashReporter).installId

    override val crashReporterConfig: CrashReporterConfig
        get() = (externalCrashReporter as NoOpCrashReporter).config

    override fun addAttribute(key: String, value: String) =
        (externalCrashReporter as NoOpCrashReporter).addAttribute(key, value)

    override fun leaveBreadcrumb(message: String) {
        externalCrashReporter.leaveBreadcrumb(message)
    }

    override fun logHandledException(throwable: Throwable) {
        externalCrashReporter.logHandledException(throwable)
        // Runs after the external reporter, so an exception thrown there keeps CrashRecorder from
        // seeing this throwable.
        CrashRecorder.recordHandledException(throwable)
    }

    override fun forceCrash() {
        // Never returns normally: every call throws this RuntimeException.
        throw RuntimeException("Force crash nfgsdk")
    }

    /**
     * Replaces any earlier listener, because the reporter holds only one.
     */
    override fun registerConfigChangeListener(listener: ConfigChangeListener) {
        (externalCrashReporter as NoOpCrashReporter).configListener = listener
    }
}
