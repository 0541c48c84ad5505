package visibility

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivityVisibilityProviderTest {
    @Test
    fun theAppIsInTheForegroundWhileOneOfItsActivitiesIsStarted() {
        val provider = ActivityVisibilityProvider(ApplicationProvider.getApplicationContext<Application>())
        val told = mutableListOf<Boolean>()
        provider.registerListener(object : AppForegroundListener {
            override fun onForeground(appVisibilityEvent: AppVisibilityEvent) { told.add(appVisibilityEvent.isForeground) }

            override fun onBackground(appVisibilityEvent: AppVisibilityEvent) { told.add(appVisibilityEvent.isForeground) }
        })
        assertFalse(provider.isForeground())
        val first = Robolectric.buildActivity(Activity::class.java).setup()
        val second = Robolectric.buildActivity(Activity::class.java).setup()
        first.pause().stop()
        assertTrue(provider.isForeground())
        second.pause().stop()
        assertFalse(provider.isForeground())
        assertEquals(listOf(true, false), told)
    }
}
