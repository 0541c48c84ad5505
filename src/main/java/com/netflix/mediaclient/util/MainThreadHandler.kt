package com.netflix.mediaclient.util

import android.os.Handler
import android.os.Looper

/** The handler that posts to the main thread. */
object MainThreadHandler {
    @JvmField
    val handler = Handler(Looper.getMainLooper())
}
