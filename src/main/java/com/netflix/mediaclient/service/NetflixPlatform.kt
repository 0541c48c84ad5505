package com.netflix.mediaclient.service

import app.services.AgentLocator
import app.services.AgentRegistry
import com.netflix.mediaclient.android.app.Status
import services.SocialSubscriptionHandler

/** The SDK's running platform: its agents, its start and who waits for it. */
interface NetflixPlatform {
    val serviceLocator: AgentLocator

    fun start()

    /** Told once the agents it waits for have all started, or one failed, or the start timed out. */
    fun onStarted(status: Status, cause: Agent?)

    fun getRegistry(): AgentRegistry

    fun addCallback(cb: SocialSubscriptionHandler)

    fun removeCallback(cb: SocialSubscriptionHandler): Boolean

    fun isReady(): Boolean
}
