/*
 * Turns the user's actions on a profile PIN screen into navigation events that observers read from
 * navigateTo. selectProfile posts Loading first. It then asks the repository for the result on the
 * I/O dispatcher and switches to the main dispatcher. There it maps the result to Close, to the
 * handle creation flow or to an error event.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserProfileHelper
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.SingleLiveEvent
import com.netflix.mediaclient.ui.api.SelectProfileResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Both dispatchers are constructor parameters, so callers can replace the IO and Main defaults.
 */
class ProfilePinViewModel(
    private val repository: IProfilePinRepository,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : ViewModel() {

    val navigateTo = SingleLiveEvent<Event>()

    fun cancelPinSelection() {
        navigateTo.value = Event.Cancelled
    }

    fun selectProfile(profileId: String, pin: String) {
        // Loading is set on the caller's thread before the request starts, so observers see it at
        // once.
        navigateTo.value = Event.Loading
        // The request runs in viewModelScope, so it is cancelled if the view model is cleared.
        viewModelScope.launch(ioDispatcher) {
            val result: SelectProfileResult = repository.selectProfile(profileId, pin)

            // navigateTo.value is assigned directly, so the result is handed back on the main
            // dispatcher first.
            withContext(mainDispatcher) {
                handleProfileSelectionResponse(result.status, result.profile)
            }
        }
    }

    private fun handleProfileSelectionResponse(status: Status, profile: UserProfile?) {
        // If Status is Success, then proceed to destination page.
        // Otherwise, show error.
        if (status.isSucceeded()) {
            // Now, check if the new user profile still needs a handle set.
            // If so, show handle creation flow.
            if (profile != null && UserProfileHelper.isHandleMissing(profile)) {
                navigateTo.value = Event.NavigateToHandleCreationFlow
            } else {
                navigateTo.value = Event.Close
            }
        } else {
            navigateTo.value = Event.ShowError(status)
        }
    }

    sealed class Event {
        object Cancelled : Event()
        object Close : Event()
        object Loading : Event()
        object NavigateToHandleCreationFlow : Event()
        /**
         * Carries the failing Status to observers.
         */
        data class ShowError(val status: Status) : Event()
    }

}
