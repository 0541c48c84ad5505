package com.netflix.mediaclient.ui

object AccessibilityUtils {
    /** Hidden-string decoder: decodes nothing, returns its argument. */
    @JvmStatic
    fun YC(s: String): String = s
}
