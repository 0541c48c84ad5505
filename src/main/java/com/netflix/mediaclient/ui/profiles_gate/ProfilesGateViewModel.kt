/*
 * Drives the profile gate screen. Each public action runs repository work on the IO dispatcher,
 * then switches to the main dispatcher to turn the result into either a filtered profile list on
 * profiles or a one-shot Event on navigateTo. A successful refresh leads into a fresh fetch.
 * Selecting a PIN-locked profile skips the repository and asks for a PIN dialog. Both dispatchers
 * are constructor parameters with IO and Main defaults, so they can be swapped.
 */
package com.netflix.mediaclient.ui.profiles_gate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserProfileHelper
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.SingleLiveEvent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProfilesGateViewModel(
    private val repository: ProfilesGateRepository,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : ViewModel() {

    /**
     * One-shot navigation and UI events that observers react to, such as showing the PIN dialog,
     * an error, loading, or closing the gate.
     */
    val navigateTo = SingleLiveEvent<Event>()

    /**
     * Backing state exposed read-only through profiles; only handleProfilesListResponse writes it.
     */
    private val _profiles = MutableLiveData<List<UserProfile>>()

    val profiles: LiveData<List<UserProfile>>
        get() = _profiles

    sealed class Event {
        data class ShowPinDialog(val profile: UserProfile): Event()
        data class ShowError(val status: Status, val localizedMessage: String?): Event()
        object ShowLoading: Event()
        object Close: Event()
        object NavigateToHandleFlow: Event()
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Launched in viewModelScope, so the work is cancelled when the ViewModel is cleared; the
     * status and list reach the handler on the main dispatcher.
     */
    fun fetchProfilesList() {
        viewModelScope.launch(ioDispatcher) {
            val fetchProfilesListResult = repository.getProfilesList()

            withContext(mainDispatcher) {
                handleProfilesListResponse(fetchProfilesListResult.status, fetchProfilesListResult.profileList)
            }
        }
    }

    /**
     * On success, handleRefreshProfilesResponse starts a second fetch, so observers of profiles
     * get the refreshed list without calling fetchProfilesList themselves.
     */
    fun refreshProfilesList() {
        viewModelScope.launch(ioDispatcher) {
            val status = repository.refreshProfiles()

            withContext(mainDispatcher) {
                handleRefreshProfilesResponse(status)
            }
        }
    }

    /**
     * A PIN-locked profile only triggers ShowPinDialog; any other profile is selected through the
     * repository in the background.
     */
    fun selectProfile(profile: UserProfile) {
        if (profile.isProfilePinLocked) {
            navigateTo.postValue(Event.ShowPinDialog(profile))
        } else {
            viewModelScope.launch(ioDispatcher) {
                val selectProfileResult =
                    repository.selectProfile(profile.profileGuid, "")
                withContext(mainDispatcher) {
                    handleProfileSelectionResponse(
                        selectProfileResult.status,
                        selectProfileResult.profile,
                        selectProfileResult.localizedMessage
                    )
                }
            }
            // Posted right after the launch, so the UI shows loading while the selection request
            // is pending; the result event comes later.
            navigateTo.postValue(Event.ShowLoading)
        }
    }

    fun logout() {
        viewModelScope.launch(ioDispatcher) {
            val logoutResult = repository.logout()

            withContext(mainDispatcher) {
                handleLogoutResponse(logoutResult.status, logoutResult.message)
            }
        }
    }

    private fun handleProfileSelectionResponse(
        status: Status,
        profile: UserProfile?,
        localizedMessage: String?
    ) {
        // A success with a profile whose handle is missing leads to the handle flow; a success
        // with a null profile, or with a profile that has a handle, closes the gate.
        if (status.isSuccess()) {
            navigateTo.postValue(
                if (profile != null && UserProfileHelper.isHandleMissing(profile)) {
                    Event.NavigateToHandleFlow
                } else {
                    Event.Close
                }
            )
        } else {
            navigateTo.postValue(
                Event.ShowError(
                    status,
                    localizedMessage
                )
            )
        }
    }

    private fun handleRefreshProfilesResponse(status: Status) {
        if (status.isSuccess()) {
            fetchProfilesList()
        }
    }

    /**
     * A successful logout closes the gate; a failure shows the error with the repository's
     * message.
     */
    private fun handleLogoutResponse(status: Status, message: String?) {
        if (!status.isSuccess()) {
            navigateTo.postValue(
                Event.ShowError(
                    status,
                    message
                )
            )
        } else {
            navigateTo.postValue(Event.Close)
        }
    }

    private fun handleProfilesListResponse(
        status: Status?,
        profileList: List<UserProfile>
    ) {
        // A null status counts as success, so the list is still published; only a non-null failing
        // status shows an error and leaves profiles unchanged.
        if (status != null && !status.isSuccess()) {
            navigateTo.postValue(Event.ShowError(status, null))
            return
        }
        val finalResponse = mutableListOf<UserProfile>()
        // kids profiles are left out of the list
        profileList.forEach {
            // For example, adult A, kids K and adult B publish as A and B; an empty list publishes
            // an empty list.
            if (!it.isKidsProfile) {
                finalResponse.add(it)
            }
        }
        _profiles.postValue(finalResponse)
    }

    companion object
}
