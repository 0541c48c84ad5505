package com.netflix.mediaclient.util

import android.os.Build

object StoreUtils {
    /** Amazon devices install apps from their own store, not from Google Play. */
    @JvmStatic
    fun isAlternateStoreDevice(): Boolean = Build.MANUFACTURER.equals("Amazon", ignoreCase = true)
}
