package com.netflix.mediaclient.util

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

/** Facts about the game app that embeds the SDK. */
object ContextUtils {
    @JvmStatic
    fun getVersionName(context: Context): String? = context.packageManager.getPackageInfo(context.packageName, 0).versionName

    @JvmStatic
    fun getVersionCode(context: Context): Long =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))

    @JvmStatic
    fun getBuildVersion(context: Context): String = getVersionCode(context).toString()

    /** The app that links to the maker's web pages are opened from. */
    @JvmStatic
    fun getSource(context: Context): String = context.packageName
}
