package com.netflix.mediaclient.util

import android.os.Looper
import com.netflix.mediaclient.Log

object ThreadChecker {
    /** Logs an error when the caller is not on the main thread. */
    @JvmStatic
    fun checkThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Log.error("nf_thread", "Expected the main thread, got " + Thread.currentThread().name)
        }
    }
}
