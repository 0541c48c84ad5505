package com.netflix.games.performance.telemetry

/** Telemetry calls beyond [TelemetryApi]: raw client-logging events and the player-attribution switch. */
interface TelemetryExtendedApi {
    fun sendCLEvent(clTypeName: String, eventDataJson: String)

    fun shouldEnablePlayerAttribution(): Boolean
}
