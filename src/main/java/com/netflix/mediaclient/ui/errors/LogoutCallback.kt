package com.netflix.mediaclient.ui.errors

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgentCallback

/** Closes the error screen once the player is signed out; the game's next access check asks them to sign in. */
class LogoutCallback(private val listener: SdkErrorFragment.Listener) : UserAgentCallback {
    override fun onProfileSwitched(status: Status, errorMessage: String?) {}

    override fun onLogoutComplete(status: Status) = listener.onFinish()
}
