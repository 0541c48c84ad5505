package app.metrics

import app.capture.CaptureType
import app.threading.DefaultHandlerThreadProvider
import com.netflix.cl.model.SummaryStatistics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ScheduledCaptureTest {
    private val flushed = mutableListOf<Map<String, Any>>()
    private val provider = DefaultHandlerThreadProvider()

    private inner class FrameCapture : ScheduledCapture(CaptureType.PERFORMANCE, { _, data -> flushed.add(data) }, provider, 1000)

    private fun runFor(ms: Long) {
        shadowOf(provider.thread.looper).idleFor(ms, TimeUnit.MILLISECONDS)
    }

    @Test
    fun startedCaptureFlushesItsSummariesEveryPeriodAndStartsOver() {
        val capture = FrameCapture()
        capture.recordValue("frameTime", 16.0)
        capture.recordValue("frameTime", 33.0)
        capture.recordValue("frameTime", -1.0)
        capture.start()
        capture.start()
        runFor(0)

        val summary = flushed.single()["frameTime"] as SummaryStatistics
        assertEquals(listOf(16.0, 33.0, null, 2L, 49.0), summary.fields.toList())
        assertFalse(capture.hasData())

        capture.recordValue("frameTime", 20.0)
        runFor(1000)
        assertEquals(2, flushed.size)
        capture.stop()
        capture.recordValue("frameTime", 20.0)
        runFor(5000)
        assertEquals(2, flushed.size)
    }

    @Test
    fun aSeriesOfZerosHasAMaximumOfZero() {
        val capture = FrameCapture()
        capture.recordValue("drops", 0.0)
        capture.recordValue("drops", 0.0)

        val summary = capture.snapshot()["drops"] as SummaryStatistics
        assertEquals(0.0, summary.fields[1])
    }
}
