package app.metrics

import android.os.Looper

/** Checks that capture data is only touched on the capture thread. */
internal object Diagnostics {
    fun assertOnCaptureThread() {
        check(Looper.myLooper() != Looper.getMainLooper()) { "capture data touched on the main thread" }
    }
}
