/*
 * Ties Apollo call callbacks to a shared GraphQLPerformanceTracker and looks up each request's
 * RequestTrace by request id in the tracker's requests map. stopNetworkTimers starts the
 * "networkResponse" and "network"+name events. endNetworkCall later records stage marks and
 * appends a timed NetworkCallEvent under that same key. onResponse records the "query" stage, then
 * passes the outcome to endRequest, which closes the trace. A null or unregistered request id
 * turns every step into a no-op.
 */
package app.graphql.perf

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.ApolloResponse
import com.netflix.cl.model.NetworkCallEvent
import com.netflix.mediaclient.Log
import l6.ApolloListener
import n6.RequestTrace
import logging.LogTag
import java.util.concurrent.TimeUnit

class ApolloPerformanceListener(@JvmField val graphQLPerformanceTracker: GraphQLPerformanceTracker = GraphQLPerformanceTracker()) : ApolloListener {

    override fun onResponse(call: ApolloCall<*>, response: ApolloResponse<*>, requestId: String?) {
        requestId?.let { graphQLPerformanceTracker.requests[it]?.record("query") }
        val opName = call.operation.name()
        // Errors and null data are reported separately, so a response that has errors but still
        // carries data reaches endRequest with isDataNull false and is graded a partial failure
        // rather than a failure.
        if (response.hasErrors() || response.data == null) {
            val errorMsg = response.errors?.joinToString(separator = "\n") { it.message }
            graphQLPerformanceTracker.endRequest(requestId, opName, response.hasErrors(), response.data == null, errorMsg)
            Log.error(logTag, "GraphQL operation: $opName had errors or null data.")
            Log.error(logTag, "\n\terrors: $errorMsg")
            Log.error(logTag, "\n\tdata: ${response.data}")
        } else {
            graphQLPerformanceTracker.endRequest(requestId, opName, false, false, null)
        }
    }

    fun endNetworkCall(requestId: String?, name: String) {
        requestId?.let { graphQLPerformanceTracker.requests[it]?.record("parseResponse") }
        requestId?.let { graphQLPerformanceTracker.requests[it]?.record("networkResponse") }
        requestId?.let { id ->
            val ekey = "network" + name
            graphQLPerformanceTracker.requests[id]?.apply {
                val startTime = networkStartTimes[ekey]
                if (startTime != null) {
                    // The list for a key is created on first use, so repeated calls with the same
                    // name append more events instead of replacing earlier ones.
                    if (networkEvents.value[ekey] == null) {
                        networkEvents.value[ekey] = ArrayList()
                    }
                    // The duration is the current time converted to microseconds minus the stored
                    // start, so the start is treated as microseconds: a current time of 2,000 ms
                    // becomes 2,000,000 µs, and a start of 1,950,000 gives 50,000 µs.
                    networkEvents.value[ekey]?.add(NetworkCallEvent(TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis()) - startTime, id, startTime))
                } else {
                    Log.error(RequestTrace.logTag, "endNetworkCallEvent was called but there was no start for $ekey")
                }
            }
        }
    }

    /**
     * Starts the events that endNetworkCall later closes, so the name passed here must match the
     * one passed there.
     */
    fun stopNetworkTimers(requestId: String?, name: String) {
        requestId?.let { graphQLPerformanceTracker.requests[it]?.startEvent("networkResponse") }
        requestId?.let { graphQLPerformanceTracker.requests[it]?.startEvent("network" + name) }
    }

    /**
     * The companion extends LogTag, which supplies the logTag used by the error logs in
     * onResponse.
     */
    companion object : LogTag() {
        @JvmField
        var decodeTable: CharArray? = null

        // XOR-decodes a string against a lazily generated key table.
        @JvmStatic
        fun decodeString(s: String): String {
            var key = 3
            if (decodeTable == null) {
                val table = CharArray(32767)
                decodeTable = table
                for (i in 0 until 32767) {
                    key = (key + (key xor i) + 105) % 63
                    table[i] = key.toChar()
                }
            }
            // The table holds 32767 entries, so an input longer than that indexes past its end.
            val table = decodeTable!!
            val result = CharArray(s.length)
            val chars = s.toCharArray()
            for (i in 0 until s.length) {
                result[i] = (chars[i].code xor table[i].code).toChar()
            }
            return String(result)
        }
    }
}
