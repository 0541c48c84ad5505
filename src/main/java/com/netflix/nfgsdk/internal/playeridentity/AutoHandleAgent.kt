package com.netflix.nfgsdk.internal.playeridentity

import android.content.Context
import app.graphql.queries.UpiSuggestHandleMutation
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.util.PreferenceStore
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import identitycore.HandleSuggestionStatus
import identitycore.ResponseStatus
import identityflow.HandleSuggestion
import org.json.JSONArray

/**
 * The player-handle helper: suggested handles from the backend, the handle set on the current profile, and per
 * profile whether the suggest-handle tooltip was shown (kept in preferences).
 */
class AutoHandleAgent(val userAgent: UserAgent, private val context: Context) {
    class ProfileFlags(val profileGuid: String, var autoHandleToolTipShown: Boolean)

    val profileFlags = mutableListOf<ProfileFlags>()
    private var prepared = false

    /** Reads the profiles' flags once. */
    @Synchronized
    fun prepare() {
        if (prepared) return
        prepared = true
        val shown = JSONArray(PreferenceStore.getString(context, TOOLTIP_SHOWN_KEY, null) ?: "[]")
        for (i in 0 until shown.length()) profileFlags.add(ProfileFlags(shown.getString(i), true))
    }

    @Synchronized
    fun suggestHandleTooltipShown() {
        prepare()
        val guid = userAgent.currentProfileGuid ?: return
        profileFlags.find { it.profileGuid == guid }?.let { it.autoHandleToolTipShown = true }
            ?: profileFlags.add(ProfileFlags(guid, true))
        val shown = JSONArray(profileFlags.filter { it.autoHandleToolTipShown }.map { it.profileGuid })
        PreferenceStore.putString(context, TOOLTIP_SHOWN_KEY, shown.toString())
    }

    suspend fun fetchSuggestedHandle(): HandleSuggestion = suggest(false)

    suspend fun usePrefetchedSuggestedHandle(): HandleSuggestion = suggest(true)

    private suspend fun suggest(prefetch: Boolean): HandleSuggestion {
        val handle = try {
            userAgent.graphQLRepository.executeMutation(UpiSuggestHandleMutation(prefetch)).data?.upiSuggestHandle?.handle?.fullHandle
        } catch (e: Exception) {
            null
        }
        return if (handle != null) HandleSuggestion(HandleSuggestionStatus.Success, handle) else HandleSuggestion(HandleSuggestionStatus.Unknown)
    }

    /** A handle set on the backend is the current profile's from now on. */
    fun onSetHandleResult(result: SetHandleRequest.Result?) {
        if (result?.status == ResponseStatus.Success) (userAgent.userProfileState.currentProfile as? UserProfileImpl)?.setFullHandle(result.handle)
    }

    private companion object {
        const val TOOLTIP_SHOWN_KEY = "nfgsdk.suggestHandleTooltipShown"
    }
}
