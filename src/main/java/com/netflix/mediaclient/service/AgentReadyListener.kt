package com.netflix.mediaclient.service

/** Told once when an agent has started ([onReady]) or failed to ([onFailed]). */
interface AgentReadyListener<T : Agent> {
    fun onReady(agent: T)
    fun onFailed()
}
