package com.netflix.mediaclient.ui.menu

import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.games.discovery.models.GraphQLGame
import kotlinx.coroutines.flow.StateFlow

/** What a games page screen shows and tells: the page state, taps, impressions and requests for more. */
interface GamePageViewModel {
    val gamePageState: StateFlow<GamePageState>

    fun fetchGamePage()

    fun fetchMoreGamesForSection(fetchParams: FetchMoreGamesBySectionParams)

    fun onGameClicked(game: GraphQLGame)

    fun onGameImpression(trackingInfo: GameTrackingInfo)
}
