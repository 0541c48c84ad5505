package com.netflix.mediaclient.ui.auth

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.auth.login.phone.PhoneCode
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import errors.ErrorCatalog
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The sign-in flow: welcome, then the password sign-in, then the account's profiles (the profile gate). A user who
 * becomes signed in while the welcome, sign-in or privacy screen shows ends the flow ([AuthFlowCollector]).
 */
class SdkAuthViewModel(private val repository: AuthRepository) : ViewModel() {
    enum class AuthFlow { WELCOME, LOGIN, PROFILES_GATE, PRIVACY }

    sealed class Event {
        data class NavigateTo(val destination: AuthFlow) : Event()
        data class ShowError(val destination: AuthFlow, val status: Status) : Event()
        object FinishWithSuccess : Event()
    }

    /** The current flow, under [flowKey]. */
    val flows = ConcurrentHashMap<String, AuthFlow>()
    val finished = AtomicBoolean(false)
    val events = MutableLiveData<Event>()
    val navigateTo: LiveData<Event> = events
    private val signedIn = MutableStateFlow(false)

    /** The countries of the login configuration (for the phone-code picker), and the phone code picked. */
    val loginConfig = MutableLiveData<List<NgpLoginConfigurationQuery.CountryConfiguration>>()
    val countries: LiveData<List<NgpLoginConfigurationQuery.CountryConfiguration>> = loginConfig
    val selectedPhoneCode = MutableLiveData<PhoneCode>()

    init {
        viewModelScope.launch { signedIn.collect(AuthFlowCollector(this@SdkAuthViewModel)) }
    }

    fun checkAuthStatus() {
        viewModelScope.launch {
            if (repository.isUserLoggedIn()) applyRefreshProfilesStatus(repository.refreshProfiles()) else navigate(AuthFlow.WELCOME)
        }
    }

    fun navigate(destination: AuthFlow) {
        flows[flowKey] = destination
        events.postValue(Event.NavigateTo(destination))
    }

    fun login(email: String, password: String, recaptcha: RecaptchaManager.RecaptchaResponse) {
        viewModelScope.launch { applyLoginStatus(repository.login(email, password, recaptcha)) }
    }

    fun fetchLoginConfig() {
        viewModelScope.launch { postLoginConfig(repository.fetchLoginConfig()) }
    }

    fun handleCountryCodeSelected(phoneCode: PhoneCode) {
        selectedPhoneCode.value = phoneCode
    }

    internal suspend fun handleLoginResponse(status: Status) {
        if (status.isSucceeded()) applyProfilesResult(repository.fetchProfilesList())
        else events.postValue(Event.ShowError(AuthFlow.LOGIN, status))
    }

    /** A signed-in account's profiles are fetched again before the player picks one. */
    internal suspend fun handleRefreshProfilesResponse(status: Status) {
        if (status.isSucceeded()) applyProfilesResult(repository.fetchProfilesList())
        else events.postValue(Event.ShowError(AuthFlow.PROFILES_GATE, status))
    }

    /** A profile chosen for the player ends the flow; a failed choice is shown. */
    internal fun handleProfileSelectionResponse(status: Status, profile: UserProfile?) {
        events.postValue(if (status.isSucceeded() && profile != null) Event.FinishWithSuccess else Event.ShowError(AuthFlow.PROFILES_GATE, status))
    }

    /** With the account's profiles, the player picks the one to play in the profile gate. */
    internal suspend fun handleProfilesListResponse(status: Status, profiles: List<UserProfile>) {
        val error = if (!status.isSucceeded()) status else if (profiles.isEmpty()) ErrorCatalog.PROFILES_UNAVAILABLE else null
        if (error != null) {
            events.postValue(Event.ShowError(AuthFlow.LOGIN, error))
            return
        }
        navigate(AuthFlow.PROFILES_GATE)
        signedIn.value = repository.isUserLoggedIn()
    }

    companion object {
        private val flowKey = SdkAuthActivity.decodeString("")
    }
}

class SdkAuthViewModelFactory(context: Context) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SdkAuthViewModel(AuthRepository()) as T
}
