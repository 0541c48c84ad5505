package com.netflix.mediaclient.service

/** A part of the SDK that the platform starts: known by its name, started after the agents it depends on. */
interface Agent {
    val agentName: String
    val dependencies: List<String>
}
