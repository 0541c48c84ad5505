package com.netflix.nfgsdk.internal

/** The game's own state that the SDK's telemetry reports with its events. */
class GameAppContext {
    var subGameId: Int? = null
}
