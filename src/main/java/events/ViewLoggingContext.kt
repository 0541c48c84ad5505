package events

import com.netflix.mediaclient.service.NetflixPlatformProvider
import eventdata.SocialEventData
import viewlogging.ViewLoggingData

/** The current view-logging context: the game play session that screens are logged in. */
abstract class ViewLoggingContext {
    companion object {
        @JvmStatic
        fun current(): ViewLoggingContext? = SocialEventData(ViewLoggingData(NetflixPlatformProvider.getGamePlaySessionId()))
    }
}
