package events

import com.netflix.mediaclient.service.NetflixPlatformProvider
import eventdata.SocialEventData
import viewlogging.ViewLoggingData

/** The current view-logging context: the game play session that screens are logged in. */
abstract class SocialEventType {
    companion object {
        @JvmStatic
        fun current(): SocialEventType? = SocialEventData(ViewLoggingData(NetflixPlatformProvider.getGamePlaySessionId()))
    }
}
