package com.netflix.games.performance.telemetry

/** A game event of the game's own type [name], its data already as JSON text. */
class Custom(name: String, val data: String) : InGameEvent(name)
