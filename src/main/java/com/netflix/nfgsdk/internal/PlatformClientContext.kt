package com.netflix.nfgsdk.internal

import android.content.Context
import java.util.Locale

/** What the game hands the SDK when it starts it: its application context. */
class PlatformClientContext(context: Context) {
    private val appContext: Context = context.applicationContext ?: context

    fun getContext(): Context = appContext

    fun getLanguageTag(): String = Locale.getDefault().toLanguageTag()
}
