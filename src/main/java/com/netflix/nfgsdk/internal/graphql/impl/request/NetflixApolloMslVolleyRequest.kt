package com.netflix.nfgsdk.internal.graphql.impl.request

import com.netflix.android.volley.NetworkResponse
import com.netflix.android.volley.Response
import com.netflix.android.volley.VolleyError
import com.netflix.mediaclient.service.msl.volley.MSLVolleyRequest
import kotlinx.coroutines.CompletableDeferred

/** An Apollo HTTP request sent over MSL; its answer (or failure) completes [result]. */
class NetflixApolloMslVolleyRequest(
    url: String,
    private val body: ByteArray,
    private val requestData: MutableMap<String, Any?>,
    private val result: CompletableDeferred<NetworkResponse>,
) : MSLVolleyRequest(url) {
    /** What the client agent reads to pick the MSL user: the profile the operation is sent for. */
    fun getRequestData(): MutableMap<String, Any?> = requestData

    override fun getBody(): ByteArray = body

    override fun parseNetworkResponse(response: NetworkResponse): Response<NetworkResponse> = Response.success(response)

    override fun deliverResponse(response: NetworkResponse) {
        result.complete(response)
    }

    override fun deliverError(error: VolleyError) {
        result.completeExceptionally(error)
    }
}
