package com.netflix.nfgsdk.internal

import android.content.Context
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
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

    /** The access check's way to the screens that end its flows: the same screens as [sdkUiApi]. */
    fun getFlowHandler(): SdkUiApi = sdkUiApi
}

class SdkUiApi(private val context: Context) {
    /** The game must be updated before it can be played: the error screen says so and leads to the store. */
    fun completeOnAppUpdateRequiredFlow() = SdkErrorActivity.start(context, ErrorCatalog.GAME_UPDATE_REQUIRED)

    /** The account has reached a game limit: the error screen tells which. */
    suspend fun completeOnGameLimitExceededFlow(status: Status) = SdkErrorActivity.start(context, status)

    /** The access check failed with [status]: the error screen for it. */
    suspend fun completeErrorActivityForStatusFlow(status: Status) = SdkErrorActivity.start(context, status)

    /** A profile must be chosen again: sign-in opens the profile gate. */
    suspend fun completeShowProfileGateFlow(reason: ProfileGateReason) =
        SdkAuthActivity.startSdkAuthActivityForProfileGate(context, reason, NetflixActivitySessionKeyGenerator.generate(SdkAuthActivity.decodeString("")))
}
