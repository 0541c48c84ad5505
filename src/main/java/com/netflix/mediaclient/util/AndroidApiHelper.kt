package com.netflix.mediaclient.util

import android.os.Build

object AndroidApiHelper {
    @JvmStatic
    fun getAndroidApiAsString(): String = Build.VERSION.SDK_INT.toString()
}
