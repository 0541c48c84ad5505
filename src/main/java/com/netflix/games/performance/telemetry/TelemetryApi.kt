package com.netflix.games.performance.telemetry

/** Telemetry as the game calls it. */
interface TelemetryApi {
    fun logEvent(inGameEvent: InGameEvent)
}
