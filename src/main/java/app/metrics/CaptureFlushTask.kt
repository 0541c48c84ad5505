/*
 * Runnable that flushes its owning ScheduledCapture and then reposts itself on the owner's handler
 * after delayMillis, so a single post keeps the flush cycle repeating until it is removed.
 */
package app.metrics

import android.os.Build
import android.text.TextUtils
import app.threading.DefaultHandlerThreadProvider

internal class CaptureFlushTask(private val owner: ScheduledCapture) : Runnable {

    override fun run() {
        if (!TextUtils.equals("robolectric", Build.FINGERPRINT)) {
            Diagnostics.assertOnCaptureThread()
        }
        owner.flush()
        val handler = (owner.handlerProvider as DefaultHandlerThreadProvider).handler

        handler.postDelayed(this, owner.delayMillis)
    }

}
