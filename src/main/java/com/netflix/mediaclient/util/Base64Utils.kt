package com.netflix.mediaclient.util

import android.util.Base64

object Base64Utils {
    /** Decodes Base64 text; throws IllegalArgumentException on text that is not Base64. */
    @JvmStatic
    fun decode(encoded: String): ByteArray = Base64.decode(encoded, Base64.DEFAULT)
}
