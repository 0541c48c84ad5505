/*
 * Keeps one in-flight RequestTrace per generated request id in a concurrent map. startRequest
 * registers a trace and returns its id. endRequest, given that id, grades the outcome, completes
 * the trace, logs one event and removes the trace from the map, so each trace is logged at most
 * once.
 */
package app.graphql.perf

import com.netflix.cl.Logger
import com.netflix.cl.model.NetflixTraceEventTypeDataAccess
import com.netflix.cl.model.NetflixTraceStatus
import com.netflix.cl.model.NetlixAppState
import com.netflix.mediaclient.service.NetflixPlatformProvider
import n6.RequestTrace
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ThreadLocalRandom

class GraphQLPerformanceTracker {

    @JvmField
    val requests = ConcurrentHashMap<String, RequestTrace>()

    fun startRequest(trace: RequestTrace): String {
        // The id is 34 characters long: the low 32 bits of epoch seconds, then a random int and a
        // random long, all in uppercase hex; %X prints negative values as two's complement, so the
        // widths stay 8, 8 and 16.
        val requestId = String.format(
            Locale.US,
            "%08X-%08X-%016X",
            System.currentTimeMillis() / 1000 and 0xFFFFFFFFL,
            ThreadLocalRandom.current().nextInt(),
            ThreadLocalRandom.current().nextLong(),
        )
        requests[requestId] = trace
        return requestId
    }

    fun endRequest(requestId: String?, operationName: String, hasErrors: Boolean, isDataNull: Boolean, errorMsg: String?) {
        requestId ?: return
        val trace = requests[requestId] ?: return
        // A trace already marked ended is left alone, so a second endRequest for the same id
        // neither logs it nor removes it.
        if (!trace.ended.get()) {
            // Null data takes precedence: errors with null data give fail, errors with data give
            // partialFail, and neither gives success.
            val status = when {
                isDataNull -> NetflixTraceStatus.fail
                hasErrors && !isDataNull -> NetflixTraceStatus.partialFail
                else -> NetflixTraceStatus.success
            }
            trace.complete(
                eventName = operationName,
                eventType = NetflixTraceEventTypeDataAccess.graphql,
                callEvents = trace.networkEvents.value["network" + operationName],
                status = status,
                appState = if (NetflixPlatformProvider.getNetflixPlatform()?.serviceLocator?.appVisibilityProvider?.isVisible == true) NetlixAppState.foreground else NetlixAppState.background,
                errorReason = errorMsg,
                addRequestSize = false,
            )
            Logger.INSTANCE.logEvent(trace.event(RequestLogEvent(requestId)))
            // Removes the map entry by its trace value rather than by its key.
            requests.values.remove(trace)
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
