package com.netflix.games.performance.telemetry

/** An event a game logs through the SDK's telemetry; its other fields are its data. */
abstract class InGameEvent(val name: String)
