package com.netflix.games.discovery.models

/** A game tile of a games page: the game, where it was shown, and the Android app it opens, if any. */
data class GraphQLGame(
    val gameId: Int,
    val unifiedEntityId: String,
    val trackingInfo: GameTrackingInfo,
    val androidDetails: AndroidDetails?,
    val deeplinks: Deeplinks? = null,
) {
    data class AndroidDetails(val app: App?)

    data class App(val packageName: String)

    data class Deeplinks(val universalDeeplink: String?)
}
