package com.netflix.mediaclient.util

import android.os.Bundle
import app.status.StatusCodeResult
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status

object StatusBundleReader {
    /**
     * Reads back a status written into [bundle] as an int code value, a boolean "show the message"
     * flag and a message. [defaultValue] is the code value when the bundle holds none; a value that
     * no code has gives [StatusCode.UNKNOWN].
     */
    @JvmStatic
    fun readResponseInfo(bundle: Bundle, defaultValue: Int): Status {
        var value = defaultValue
        var showMessage = false
        var message: String? = null
        for (key in bundle.keySet()) {
            when (val entry = bundle.get(key)) {
                is Int -> value = entry
                is Boolean -> showMessage = entry
                is String -> message = entry
            }
        }
        val code = StatusCode.entries.firstOrNull { it.value == value } ?: StatusCode.UNKNOWN
        return StatusCodeResult(code).apply {
            debugMessage = message
            hasDebugMessage = showMessage
        }
    }
}
