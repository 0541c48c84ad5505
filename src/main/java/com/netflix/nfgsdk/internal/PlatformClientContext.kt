package com.netflix.nfgsdk.internal

import android.content.Context
import com.netflix.mediaclient.ui.errors.SdkErrorActivity
import errors.ErrorCatalog
import java.util.Locale

/** What the game hands the SDK when it starts it: its application context. */
class PlatformClientContext(context: Context) {
    private val appContext: Context = context.applicationContext ?: context

    fun getContext(): Context = appContext

    fun getLanguageTag(): String = Locale.getDefault().toLanguageTag()

    /** Opens the SDK's screens for the flows that end in one. */
    val sdkUiApi = SdkUiApi(appContext)
}

class SdkUiApi(private val context: Context) {
    /** The game must be updated before it can be played: the error screen says so and leads to the store. */
    fun completeOnAppUpdateRequiredFlow() = SdkErrorActivity.start(context, ErrorCatalog.GAME_UPDATE_REQUIRED)
}
