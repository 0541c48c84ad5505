package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.Status

/** Hears the result of a user agent's request. */
interface UserAgentCallback {
    /** A profile switch ended with [status]; [errorMessage] is the server's message, when it gave one. */
    fun onProfileSwitched(status: Status, errorMessage: String?)

    /** A sign-out ended with [status]. */
    fun onLogoutComplete(status: Status) {}

    /** A sign-in ended with [status], and the user's GUID and profile name when it succeeded. */
    fun onLoginComplete(status: Status, userGuid: String?, profileName: String?) {}
}
