package com.netflix.mediaclient.util

import com.netflix.mediaclient.StatusCode

object StatusCodeUtils {
    /** Network failures are the codes with values from -400 to -499. */
    @JvmStatic
    fun isNetworkError(statusCode: StatusCode): Boolean = statusCode.value in -499..-400
}
