package com.netflix.games.discovery.cl

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import java.util.UUID

/** Client logging of the games pages: what was asked for, shown and chosen, and what failed. */
class DiscoveryCl {
    fun createSharedMetadataUuid(): String = UUID.randomUUID().toString()

    fun logGamePageRequested() = Log.debug(TAG, "game page requested")

    fun logGameImpression(trackingInfo: GameTrackingInfo) = Log.debug(TAG, "game shown " + trackingInfo.toJSONObject())

    fun logGameClicked(trackingInfo: GameTrackingInfo) = Log.debug(TAG, "game clicked " + trackingInfo.toJSONObject())

    fun logGameSelected(sharedMetadataUuid: String, trackingInfo: GameTrackingInfo) =
        Log.debug(TAG, "game selected $sharedMetadataUuid " + trackingInfo.toJSONObject())

    fun logContinueToPlay(appView: AppView, command: CommandValue) = Log.debug(TAG, "continue to play from $appView")

    fun logError(message: String) {
        Logger.INSTANCE.logEvent(ErrorOccurred(null, ErrorType.network, ErrorDetails(null, null, false, null, arrayOf(message)),
            NetflixPlatformProvider.gamePlaySessionId))
    }

    private companion object {
        const val TAG = "nf_discovery_cl"
    }
}
