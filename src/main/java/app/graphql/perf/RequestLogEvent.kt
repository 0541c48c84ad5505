package app.graphql.perf

import n6.RequestTrace

/** The client-log event of one traced GraphQL request: its id and what its trace measured. */
class RequestLogEvent(val requestId: String) {
    var trace: RequestTrace.Completed? = null

    override fun toString() = "RequestLogEvent($requestId, $trace)"
}
