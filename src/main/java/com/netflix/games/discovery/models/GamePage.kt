package com.netflix.games.discovery.models

/** A games page as the menu shows it: its id and the request that its tiles are tracked under. */
data class GamePage(val pageId: String, val requestId: String = "")
