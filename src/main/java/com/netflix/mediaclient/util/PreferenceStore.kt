package com.netflix.mediaclient.util

import android.content.Context
import android.content.SharedPreferences

/** The SDK's private shared preferences. */
object PreferenceStore {
    private const val FILE_NAME = "nfgsdk"

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /** A value of another type under the key reads as absent: the caller's default. */
    private inline fun <T> read(defaultValue: T, get: () -> T): T = try { get() } catch (e: ClassCastException) { defaultValue }

    @JvmStatic
    fun getString(context: Context, key: String, defaultValue: String?): String? = read(defaultValue) { prefs(context).getString(key, defaultValue) }

    @JvmStatic
    fun putString(context: Context, key: String, value: String?) = prefs(context).edit().putString(key, value).apply()

    @JvmStatic
    @JvmOverloads
    fun getBoolean(context: Context, key: String, defaultValue: Boolean = false): Boolean = read(defaultValue) { prefs(context).getBoolean(key, defaultValue) }

    @JvmStatic
    fun putBoolean(context: Context, key: String, value: Boolean) = prefs(context).edit().putBoolean(key, value).apply()

    @JvmStatic
    fun getInt(context: Context, key: String, defaultValue: Int): Int = read(defaultValue) { prefs(context).getInt(key, defaultValue) }

    @JvmStatic
    fun putLong(context: Context, key: String, value: Long) = prefs(context).edit().putLong(key, value).apply()

    @JvmStatic
    fun remove(context: Context, key: String) = prefs(context).edit().remove(key).apply()
}
