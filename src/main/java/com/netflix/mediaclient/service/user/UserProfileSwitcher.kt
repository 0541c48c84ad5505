package com.netflix.mediaclient.service.user

import android.os.Handler
import android.os.Looper
import com.netflix.mediaclient.android.app.Status
import drm.MslAgent
import social.AppServices

/**
 * Switches the user agent's current profile: holds the profile state the switch reads and changes, finds the
 * agents it uses, and reports its result on the main thread.
 */
class UserProfileSwitcher(val agent: UserAgent, val userProfileState: UserProfileState) {
    private val mainHandler = Handler(Looper.getMainLooper())

    val mslAgent: MslAgent?
        get() = agent.agentLocator.getAgent(MslAgent::class.java)

    val appServices: AppServices?
        get() = agent.agentLocator.getAgent(AppServices::class.java)

    fun switchTo(status: Status, callback: UserAgentCallback?, errorMessage: String?) {
        agent.onProfileChanged(status.isSucceeded())
        if (callback != null) mainHandler.post { callback.onProfileSwitched(status, errorMessage) }
    }
}
