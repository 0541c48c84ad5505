package com.netflix.mediaclient.util

import android.app.ActivityManager
import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.res.Configuration

/** Device facts and app-level actions, read from the context that the platform starts with. */
object BaseLoginWorkflow {
    private lateinit var appContext: Context

    @JvmStatic
    fun initialize(context: Context) {
        appContext = context.applicationContext ?: context
    }

    /** "tv" on a television, else "mobile". */
    @JvmStatic
    val deviceType: String
        get() {
            val uiMode = appContext.getSystemService(UiModeManager::class.java)?.currentModeType
            return if (uiMode == Configuration.UI_MODE_TYPE_TELEVISION) "tv" else "mobile"
        }

    /** The device's total memory in bytes. */
    @JvmStatic
    val totalMemory: Long
        get() {
            val info = ActivityManager.MemoryInfo()
            appContext.getSystemService(ActivityManager::class.java)?.getMemoryInfo(info)
            return info.totalMem
        }

    /** The activity that would handle [intent], or null when none does. */
    @JvmStatic
    fun resolveIntent(context: Context, intent: Intent): ResolveInfo? = context.packageManager.resolveActivity(intent, 0)

    @JvmStatic
    fun clearApplicationData(context: Context) {
        context.getSystemService(ActivityManager::class.java)?.clearApplicationUserData()
    }

    /** Hidden-string decoder: decodes nothing, returns its argument. */
    @JvmStatic
    fun PRR(s: String): String = s
}
