package com.netflix.mediaclient.ui.identity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.SingleLiveEvent
import identitycore.HandleSuggestionStatus
import identitycore.ResponseStatus
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The player-handle screen: the profile's handle (or a suggested one) in the field; a handle is checked for
 * availability, then set. The suggest button is offered after a delay, and again a while after each suggestion.
 */
class IdentityViewModel(val identityRepository: IdentityRepository) : ViewModel() {
    enum class SuggestHandleState { DISABLED, ENABLED }

    sealed class Event {
        object Close : Event()
        data class ShowError(val status: ResponseStatus, val message: String?) : Event()
    }

    val suggestHandleState = MutableStateFlow(SuggestHandleState.DISABLED)
    val showSuggestHandleTooltip = MutableStateFlow(false)
    val suggestHandleTooltipDelay: Duration = 1.seconds

    /** The text for the handle field: the profile's handle, or a suggestion. */
    val handle = MutableLiveData<String>()
    val navigateTo = SingleLiveEvent<Event>()

    fun start() {
        identityRepository.getProfilesList(FetchProfilesListCallback(this))
        viewModelScope.launch { enableSuggestHandle(true, suggestHandleConfig) }
    }

    internal fun handleProfilesListResponse(status: Status?, profiles: List<UserProfile>, currentProfile: UserProfile?) {
        currentProfile?.fullHandle?.let { handle.postValue(it) }
    }

    internal suspend fun showSuggestHandleTooltipIfNeeded() {
        if (identityRepository.shouldShowSuggestHandleTooltip()) showSuggestHandleTooltipAfterDelay()
    }

    fun suggestHandle() {
        if (suggestHandleState.value != SuggestHandleState.ENABLED) return
        suggestHandleState.value = SuggestHandleState.DISABLED
        showSuggestHandleTooltip.value = false
        viewModelScope.launch {
            val suggestion = identityRepository.fetchSuggestedHandle()
            if (suggestion.status == HandleSuggestionStatus.Success) handle.value = suggestion.handle
            enableSuggestHandleAfterDelay()
        }
    }

    /** Sets [newHandle] once the backend says it is free; otherwise tells why not. */
    fun saveHandle(newHandle: String) {
        viewModelScope.launch {
            val availability = identityRepository.checkHandleAvailability(newHandle)
            if (availability.status != ResponseStatus.Success) {
                navigateTo.value = Event.ShowError(availability.status, availability.message)
                return@launch
            }
            val result = identityRepository.setHandle(newHandle)
            navigateTo.value = if (result.status == ResponseStatus.Success) Event.Close else Event.ShowError(result.status, result.message)
        }
    }

    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = IdentityViewModel(IdentityRepositoryImpl()) as T
    }

    private companion object {
        val suggestHandleConfig = achievements.SuggestHandleConfig { 1000L }
    }
}
