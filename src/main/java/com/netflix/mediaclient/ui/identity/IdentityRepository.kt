package com.netflix.mediaclient.ui.identity

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import identityflow.HandleSuggestion

/** The handle screen's way to the backend (availability, set, suggestion) and to the profiles. */
interface IdentityRepository {
    suspend fun checkHandleAvailability(handle: String): CheckHandleAvailabilityRequest.Result

    suspend fun setHandle(handle: String): SetHandleRequest.Result

    suspend fun fetchSuggestedHandle(): HandleSuggestion

    suspend fun usePrefetchedSuggestedHandle(): HandleSuggestion

    fun shouldShowSuggestHandleTooltip(): Boolean

    fun suggestHandleTooltipShown()

    fun getProfilesList(callback: (Status, profileList: List<UserProfile>, currentProfile: UserProfile?) -> Unit)
}
