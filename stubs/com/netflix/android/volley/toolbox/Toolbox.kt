// Stand-in for the maker's Volley fork (com.netflix.android.volley.toolbox): a network doing plain HTTP through
// okhttp, a cache that keeps nothing, and the stream limits the SDK sets. Own code, written from its callers.
package com.netflix.android.volley.toolbox

import com.netflix.android.volley.Cache
import com.netflix.android.volley.Network
import com.netflix.android.volley.NetworkResponse
import com.netflix.android.volley.Request
import com.netflix.android.volley.VolleyError
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.util.concurrent.TimeUnit

/** Sends a request over HTTP; an error status or a failed connection becomes a [VolleyError]. */
open class BasicNetwork : Network {
    override fun performRequest(request: Request<*>): NetworkResponse {
        val timeout = (request.retryPolicy?.currentTimeout ?: 2500).toLong()
        val client = CLIENT.newBuilder().callTimeout(timeout, TimeUnit.MILLISECONDS).build()
        val body = request.getBody()
        val builder = okhttp3.Request.Builder().url(request.url)
        request.getHeaders().forEach { (name, value) -> builder.header(name, value) }
        if (body != null) builder.post(body.toRequestBody(request.getBodyContentType().toMediaType()))
        val response = try {
            client.newCall(builder.build()).execute().use { r ->
                NetworkResponse(r.code, r.body?.bytes() ?: ByteArray(0), r.headers.toMap(sortedMapOf(String.CASE_INSENSITIVE_ORDER)))
            }
        } catch (e: IOException) {
            throw VolleyError(e.toString(), e, null)
        }
        if (response.statusCode >= 300) throw VolleyError("HTTP " + response.statusCode, null, response)
        return response
    }

    companion object {
        private val CLIENT = OkHttpClient()

        /** Set by the SDK when its network starts. */
        @JvmField var c = false
    }
}

class NoCache : Cache {
    override fun get(key: String): ByteArray? = null

    override fun put(key: String, data: ByteArray) {}
}

/** Limits the SDK sets for response streams: b bytes per window, c windows per second; -1 for none. */
class ControlledInputStream {
    companion object {
        @JvmField var b = -1L
        @JvmField var c = 0L
    }
}
