package social

import android.content.Context
import app.services.BaseAgent
import com.netflix.cl.Logger
import com.netflix.nfgsdk.internal.PlatformClientContext
import errors.ErrorCatalog

/** The app's services agent: holds, through its [controller], the social events kept while offline. */
class AppServices(context: PlatformClientContext) : BaseAgent(context, emptyList()), OfflineEventsAgent {
    val controller = Controller(appContext)

    /** The client log's session, that a profile switch flushes. */
    val logSession: Logger
        get() = controller.getEventLogger()

    override fun doInit() {
        initCompleted(ErrorCatalog.OK)
    }

    /** The events held while offline ([eventData]), the client log and what sends it ([starter]). */
    class Controller(val context: Context) {
        var eventData: EventData? = null
        val starter = Starter()

        fun getEventLogger(): Logger = Logger.INSTANCE
    }

    class EventData {
        val events = LinkedHashMap<String, Any>()
    }

    /** Sends the client-log events held so far. */
    class Starter {
        fun start(context: Context) {
            Logger.INSTANCE.flush()
        }
    }
}
