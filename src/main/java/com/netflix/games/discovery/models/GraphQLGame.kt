package com.netflix.games.discovery.models

/** A game tile of a games page: the game, where it was shown, and the Android app it opens, if any. */
data class GraphQLGame(
    val gameId: Int,
    val unifiedEntityId: String,
    val trackingInfo: GameTrackingInfo,
    val androidDetails: AndroidDetails?,
    val deeplinks: Deeplinks? = null,
    /** What its card shows: the page's tiles carry the artwork, not the title. */
    val title: String = "",
    val imageUrl: String? = null,
    val subtitle: String? = null,
    val subGame: SubGame? = null,
) {
    /** A game inside the game, named after the game's title. */
    class SubGame(private val name: String) {
        fun name() = name
    }

    data class AndroidDetails(val app: App?)

    data class App(val packageName: String)

    data class Deeplinks(val universalDeeplink: String?)
}
