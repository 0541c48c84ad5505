package n6

import app.graphql.perf.RequestLogEvent
import com.netflix.cl.model.NetflixTraceEventTypeDataAccess
import com.netflix.cl.model.NetflixTraceStatus
import com.netflix.cl.model.NetlixAppState
import com.netflix.cl.model.NetworkCallEvent
import logging.LogTag
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The timings of one GraphQL request, in microseconds: the points recorded since it started, the start of each
 * network timer and the network calls timed under each name. Completed once, then logged as its event.
 */
class RequestTrace {
    private val startMicros = nowMicros()

    /** Each recorded point: microseconds from the start of the request. */
    val points = ConcurrentHashMap<String, Long>()

    val networkStartTimes = ConcurrentHashMap<String, Long>()

    val networkEvents = lazy { ConcurrentHashMap<String, MutableList<NetworkCallEvent>>() }

    val ended = AtomicBoolean(false)

    var completed: Completed? = null
        private set

    fun record(name: String) {
        points[name] = nowMicros() - startMicros
    }

    fun startEvent(name: String) {
        networkStartTimes[name] = nowMicros()
    }

    /** Ends the trace with what the request came to; a trace already ended stays as it was. No request size is measured here. */
    fun complete(
        eventName: String,
        eventType: NetflixTraceEventTypeDataAccess,
        callEvents: List<NetworkCallEvent>?,
        status: NetflixTraceStatus,
        appState: NetlixAppState,
        errorReason: String?,
        addRequestSize: Boolean,
    ) {
        if (!ended.compareAndSet(false, true)) return
        completed = Completed(eventName, eventType, callEvents.orEmpty(), status, appState, errorReason, nowMicros() - startMicros, points.toMap())
    }

    /** [logEvent] carrying this trace's completion. */
    fun event(logEvent: RequestLogEvent): RequestLogEvent = logEvent.also { it.trace = completed }

    data class Completed(
        val eventName: String,
        val eventType: NetflixTraceEventTypeDataAccess,
        val callEvents: List<NetworkCallEvent>,
        val status: NetflixTraceStatus,
        val appState: NetlixAppState,
        val errorReason: String?,
        val durationMicros: Long,
        val points: Map<String, Long>,
    )

    companion object : LogTag() {
        private fun nowMicros(): Long = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis())
    }
}
