/*
 * Keeps one CrashReporterConfig snapshot and pushes a new copy of it to the registered
 * ConfigChangeListener when foreground state or player id changes. The reporting calls only write
 * debug logs. initialize must run before any visibility callback or updatePlayerId, because config
 * is lateinit and reading it earlier throws UninitializedPropertyAccessException.
 */
package app.crashreport

import android.content.Context
import com.netflix.games.performance.crashreporting.ConfigChangeListener
import com.netflix.games.performance.crashreporting.CrashReporterConfig
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.AndroidApiHelper
import com.netflix.mediaclient.util.ContextUtils
import buildinfo.BuildInfo
import visibility.AppForegroundListener
import visibility.AppVisibilityEvent
import visibility.AppVisibilityProvider
import java.util.UUID

class NoOpCrashReporter(tag: String) : ExternalCrashReporter, AppForegroundListener {

    /**
     * Name-based UUID built from fixed bytes, so every instance and every run yields the same id.
     */
    val installId = UUID.nameUUIDFromBytes("ngp-1.4.1.84fdcf6a".toByteArray()).toString()

    lateinit var config: CrashReporterConfig

    /**
     * When this is null, changes are still stored in config, but nobody is notified.
     */
    var configListener: ConfigChangeListener? = null

    override fun onForeground(appVisibilityEvent: AppVisibilityEvent) {
        Log.debug(TAG, "onForeground true")
        // copy builds a new config object, so a listener that kept an earlier one does not see
        // this change.
        config = config.copy(isForeground = true)
        configListener?.onConfigChanged(config)
    }

    override fun onBackground(appVisibilityEvent: AppVisibilityEvent) {
        Log.debug(TAG, "onForeground false")
        config = config.copy(isForeground = false)
        configListener?.onConfigChanged(config)
    }

    fun updatePlayerId(playerId: String?) {
        Log.debug(TAG, "updatePlayerId=${playerId}")
        // A null playerId is stored as is, which clears any earlier id.
        config = config.copy(playerId = playerId)
        configListener?.onConfigChanged(config)
    }

    fun initialize(
        context: Context,
        applicationVisibilityProvider: AppVisibilityProvider,
        crashReporterId: String
    ) {
        val appContext = context.applicationContext
        // Foreground state is read only once here. Later changes arrive through the callbacks
        // registered below.
        config = CrashReporterConfig(
            crashReporterId,
            appContext.packageName,
            ContextUtils.getVersionName(appContext),
            ContextUtils.getVersionCode(appContext),
            BuildInfo.version(),
            AndroidApiHelper.getAndroidApiAsString(),
            null,
            isForeground = applicationVisibilityProvider.isForeground()
        )
        // Registers only after config is assigned, so a callback that fires at once finds it set.
        applicationVisibilityProvider.registerListener(this)
        Log.debug(TAG, "Init with token: $crashReporterId")
    }

    override fun addAttribute(key: String, value: String) {
        Log.debug(TAG, "NoOP: addAttribute { \"$key\" : \"$value\" }")
    }

    override fun leaveBreadcrumb(message: String) { Log.debug(TAG, "NoOP: leaveBreadcrumb") }

    override fun logHandledException(throwable: Throwable) {
        Log.debug(TAG, "NoOP: logHandledException")
    }

    companion object {
        private const val TAG = "nf_NoOpCrashReporter"
    }
}
