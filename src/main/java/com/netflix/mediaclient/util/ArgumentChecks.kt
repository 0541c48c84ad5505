package com.netflix.mediaclient.util

object ArgumentChecks {
    @JvmStatic
    fun requireNotNull(value: Any?, message: String?) {
        requireNotNull(value) { message ?: "Required value was null." }
    }
}
