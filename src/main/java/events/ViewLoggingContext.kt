package events

import com.netflix.mediaclient.service.NetflixPlatformProvider
import eventdata.ViewLoggingDataContext
import viewlogging.ViewLoggingData

/** The current view-logging context: the game play session that screens are logged in. */
abstract class ViewLoggingContext {
    companion object {
        @JvmStatic
        fun current(): ViewLoggingContext? = ViewLoggingDataContext(ViewLoggingData(NetflixPlatformProvider.getGamePlaySessionId()))
    }
}
