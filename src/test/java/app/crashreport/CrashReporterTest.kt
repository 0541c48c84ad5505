package app.crashreport

import androidx.test.core.app.ApplicationProvider
import app.errors.ClLogger
import com.netflix.games.performance.crashreporting.CrashReporterConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import visibility.AppForegroundListener
import visibility.AppVisibilityEvent
import visibility.AppVisibilityProvider

@RunWith(RobolectricTestRunner::class)
class CrashReporterTest {
    private class Visibility : AppVisibilityProvider {
        var listener: AppForegroundListener? = null

        override fun isForeground() = true

        override fun registerListener(listener: AppForegroundListener) {
            this.listener = listener
        }
    }

    @Test
    fun theConfigFollowsTheAppsVisibilityAndPlayerAndTheListenerGetsEachChange() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val external = NoOpCrashReporter("crash")
        val visibility = Visibility()
        external.initialize(context, visibility, "reporter-1")
        val reporter = CrashReporterDelegate(context, external, ClLogger())
        val changes = mutableListOf<CrashReporterConfig>()
        reporter.registerConfigChangeListener { changes.add(it) }

        assertEquals("reporter-1", reporter.crashReporterConfig.crashReporterId)
        assertEquals("1.4.1", reporter.crashReporterConfig.sdkVersion)
        assertEquals(true, reporter.crashReporterConfig.isForeground)
        visibility.listener!!.onBackground(AppVisibilityEvent(false))
        external.updatePlayerId("PRF1")

        assertEquals(listOf(false, false), changes.map { it.isForeground })
        assertEquals("PRF1", reporter.crashReporterConfig.playerId)
        assertEquals(NoOpCrashReporter("other").installId, reporter.symbolicationId)
        assertThrows(RuntimeException::class.java) { reporter.forceCrash() }
    }
}
