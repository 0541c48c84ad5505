package app.threading

import android.os.Handler
import android.os.HandlerThread

/** Runs captures on one background thread of their own. */
class DefaultHandlerThreadProvider(name: String = "nf_capture") : HandlerThreadProvider {
    val thread = HandlerThread(name).apply { start() }

    val handler = Handler(thread.looper)
}
