package app.capturebase

import app.capture.CaptureListener
import app.capture.CaptureType

/** A capture of performance data that hands its snapshot to [listener] and starts over on each flush. */
abstract class BaseCapture(val captureType: CaptureType, private val listener: CaptureListener?) {
    var started = false

    abstract fun start()

    abstract fun stop()

    abstract fun reset()

    abstract fun hasData(): Boolean

    abstract fun snapshot(): Map<String, Any>

    /** Hands the data collected since the last flush on, when there is any, and clears it. */
    fun flush() {
        if (hasData()) {
            listener?.onCaptured(captureType, snapshot())
            reset()
        }
    }
}
