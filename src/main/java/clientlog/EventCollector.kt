package clientlog

import com.netflix.cl.Logger

/** Sends the client-log events gathered during the platform's start-up once it has started. */
class EventCollector {
    fun onPlatformStarted() {
        Logger.INSTANCE.flush()
    }

    companion object {
        @JvmStatic
        val instance = EventCollector()
    }
}
