/*
 * Keeps named running statistics and flushes them on a handler on a fixed schedule. recordValue
 * adds samples to a per-name accumulator. start posts a CaptureFlushTask, which calls flush and
 * then reposts itself every delayMillis. stop takes the task off the handler. Apart from the
 * Robolectric test environment, recordValue, reset and each flush assert that they run on the
 * capture thread.
 */
package app.metrics

import android.os.Build
import android.text.TextUtils
import app.capture.CaptureListener
import app.capture.CaptureType
import app.capturebase.BaseCapture
import app.performance.StatsAccumulator
import app.threading.DefaultHandlerThreadProvider
import app.threading.HandlerThreadProvider

internal abstract class ScheduledCapture(captureType: CaptureType, listener: CaptureListener?,
                                         val handlerProvider: HandlerThreadProvider,
                                         val delayMillis: Long) : BaseCapture(captureType, listener) {


    /**
     * Linked map, so snapshot returns names in the order they were first recorded.
     */
    private val captures: MutableMap<String, StatsAccumulator> = LinkedHashMap()

    /**
     * One task instance per capture, so stop's removeCallbacks finds the exact runnable that start
     * posted.
     */
    private val flushTask = CaptureFlushTask(this)

    /**
     * Add particular capture value.
     * @param captureName name of captured statistic.
     * @param value value.
     */

    fun recordValue(captureName: String, value: Double) {
        // The Robolectric build fingerprint skips the thread assertion, letting tests call this
        // from any thread.
        if (!TextUtils.equals("robolectric", Build.FINGERPRINT)) {
            Diagnostics.assertOnCaptureThread()
        }
        var stats = captures[captureName]
        if (stats == null) {
            stats = StatsAccumulator(captureName, false)
            captures[captureName] = stats
        }
        stats.addSample(value)
    }


    /**
     * Keeps every named entry but resets its numbers. Min becomes Double.MAX_VALUE and max becomes
     * -Double.MAX_VALUE, so the first new sample, say 5.0, replaces both.
     */
    override fun reset() {
        if (!TextUtils.equals("robolectric", Build.FINGERPRINT)) {
            Diagnostics.assertOnCaptureThread()
        }
        for (stats in captures.values) {
            stats.sum = 0.0
            stats.sumOfSquares = 0.0
            stats.count = 0L
            stats.min = Double.MAX_VALUE
            stats.max = -Double.MAX_VALUE
        }
    }

    /**
     * Posts the flush task at once, unless already started. From then on it reschedules itself.
     */
    final override fun start() {
        if (!started) {
            started = true
            (handlerProvider as DefaultHandlerThreadProvider).handler.post(flushTask)
        }
    }

    /**
     * Callbacks are removed even when not started, so a stray pending flush is dropped either way.
     */
    final override fun stop() {
        if (started) {
            started = false
        }
        (handlerProvider as DefaultHandlerThreadProvider).handler.removeCallbacks(flushTask)
    }

    /**
     * True only if at least one named accumulator holds samples; entries emptied by reset do not
     * count.
     */
    override fun hasData(): Boolean {
        if (captures.isEmpty()) {
            return false
        }

        for (value in captures.values) {
            if (value.hasSamples()) {
                return true
            }
        }

        return false
    }


    /**
     * Includes only names with samples, mapping each one to its summary; names emptied by reset
     * are left out.
     */
    final override fun snapshot(): LinkedHashMap<String, Any> {
        val result = LinkedHashMap<String, Any>()
        for (entry in captures) {
            val stats = entry.value
            if (stats.hasSamples()) {
                result[entry.key] = stats.toSummary()!!
            }
        }
        return result
    }

}
