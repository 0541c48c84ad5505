package com.netflix.mediaclient.service

import app.services.AgentLocator
import app.services.AgentRegistry
import services.SocialSubscriptionHandler

/** The SDK's running platform: its agents, its start and who waits for it. */
interface NetflixPlatform {
    val serviceLocator: AgentLocator

    fun start()

    fun getRegistry(): AgentRegistry

    fun addCallback(cb: SocialSubscriptionHandler)

    fun removeCallback(cb: SocialSubscriptionHandler): Boolean

    fun isReady(): Boolean
}
