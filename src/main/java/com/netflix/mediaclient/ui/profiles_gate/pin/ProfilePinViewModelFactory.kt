package com.netflix.mediaclient.ui.profiles_gate.pin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes the PIN dialog's view model, choosing the profile through [ProfilePinRepository]. */
class ProfilePinViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ProfilePinViewModel(ProfilePinRepository()) as T
}
