package com.netflix.mediaclient.service

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.services.BaseAgent
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.PlatformClientContext
import errors.ErrorCatalog
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import services.SocialSubscriptionHandler
import social.AppServices

@RunWith(RobolectricTestRunner::class)
class NetflixPlatformImplTest {
    private val context = PlatformClientContext(ApplicationProvider.getApplicationContext())
    private val started = mutableListOf<String>()

    private inner class TestAgent(
        override val agentName: String,
        vararg dependencies: String,
        private val result: Status? = ErrorCatalog.OK,
    ) : BaseAgent(context, dependencies.toList()) {
        override fun doInit() {
            started.add(agentName)
            result?.let(::initCompleted)
        }
    }

    private class RecordingCallback : SocialSubscriptionHandler {
        val results = mutableListOf<Status>()

        override fun onSuccess(userAgent: UserAgent) {
            results.add(ErrorCatalog.OK)
        }

        override fun onFailure(status: Status) {
            results.add(status)
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun startsEachAgentAfterItsDependenciesAndNotifiesCallbacksOnce() {
        val toWait = listOf(TestAgent("c", "b"), TestAgent("b", "a"), TestAgent("a"), UserAgent(context), AppServices(context))
        val platform = NetflixPlatformImpl(context, toWait, listOf(TestAgent("extra")))
        val callback = RecordingCallback()
        platform.addCallback(callback)

        platform.start()
        idle()

        assertTrue(platform.isReady())
        assertEquals(listOf("a", "extra", "b", "c"), started)
        assertEquals(listOf<Status>(ErrorCatalog.OK), callback.results)

        platform.onStarted(ErrorCatalog.TIMEOUT, null)
        assertEquals(1, callback.results.size)
        val late = RecordingCallback()
        platform.addCallback(late)
        assertEquals(listOf<Status>(ErrorCatalog.OK), late.results)
    }

    @Test
    fun rejectsSelfCyclicAndMissingDependencies() {
        val self = NetflixPlatformImpl(context, listOf(TestAgent("a", "a")), emptyList())
        assertThrows(IllegalArgumentException::class.java) { self.start() }

        val cyclic = NetflixPlatformImpl(context, listOf(TestAgent("a", "b"), TestAgent("b", "c"), TestAgent("c", "b")), emptyList())
        assertThrows(IllegalArgumentException::class.java) { cyclic.start() }

        assertThrows(IllegalArgumentException::class.java) {
            NetflixPlatformImpl(context, listOf(TestAgent("a", "missing")), emptyList())
        }
        assertTrue(started.isEmpty())

        // two paths to one agent (b needs c and d, both need e) make no cycle
        val diamond = listOf(TestAgent("a", "b"), TestAgent("b", "c", "d"), TestAgent("c", "e"), TestAgent("d", "e"), TestAgent("e"))
        val platform = NetflixPlatformImpl(context, diamond + listOf(UserAgent(context), AppServices(context)), emptyList())
        platform.start()
        idle()
        assertTrue(platform.isReady())
    }

    @Test
    fun reportsTimeoutWhenAnAgentNeverCompletes() {
        val platform = NetflixPlatformImpl(context, listOf(TestAgent("a"), TestAgent("slow", "a", result = null)), emptyList())
        val callback = RecordingCallback()
        platform.addCallback(callback)

        platform.start()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90))

        assertEquals(listOf<Status>(ErrorCatalog.TIMEOUT), callback.results)
        assertFalse(platform.isReady())
    }

    @Test
    fun reportsAFailedAgentAndStartsNoneThatDependOnIt() {
        val platform = NetflixPlatformImpl(context, listOf(TestAgent("a", result = ErrorCatalog.INIT_FAILED), TestAgent("b", "a")), emptyList())
        val callback = RecordingCallback()
        platform.addCallback(callback)

        platform.start()
        idle()

        assertEquals(listOf<Status>(ErrorCatalog.INIT_FAILED), callback.results)
        assertEquals(listOf("a"), started)
        assertFalse(platform.isReady())
    }
}
