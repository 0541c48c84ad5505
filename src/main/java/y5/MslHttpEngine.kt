package y5

import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.apollographql.apollo3.network.http.HttpEngine
import com.netflix.android.volley.NetworkResponse
import com.netflix.android.volley.VolleyError
import com.netflix.mediaclient.service.msl.volley.MSLVolleyRequest
import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest
import devicestore.DeviceTokenStore
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull
import l3.BaseLoginWorkflow
import okio.Buffer
import okio.ByteString.Companion.toByteString
import session.SessionAccountProvider
import token.DeviceTokenHolder

/** Apollo's HTTP engine: each HTTP request becomes an MSL request that the client agent queues. */
class MslHttpEngine(val endpoint: GraphQlEndpoint) : HttpEngine {
    /** Keeps the device id and SSO token that answers carry in their headers. */
    private val deviceTokenStore by lazy { DeviceTokenStore(SessionAccountProvider(DeviceTokenHolder(endpoint.agent))) }

    override suspend fun execute(request: HttpRequest): HttpResponse {
        val body = Buffer().also { request.body?.writeTo(it) }.readByteArray()
        val requestData = HashMap<String, Any?>()
        request.headers.firstOrNull { it.name == PROFILE_HEADER }?.let { requestData[BaseLoginWorkflow.PRR("")] = it.value }
        val result = CompletableDeferred<NetworkResponse>()
        val volleyRequest = NetflixApolloMslVolleyRequest(request.url, body, requestData, result)
        endpoint.agent.submitRequest(volleyRequest)
        // A request the agent holds back goes out once MSL is ready, one it refuses never does.
        val response = try {
            withTimeoutOrNull(MSLVolleyRequest.TIMEOUT_MS * 3L) { result.await() }
        } catch (e: VolleyError) {
            e.networkResponse ?: throw ApolloNetworkException(e.message, e)
        } ?: throw ApolloNetworkException("The request was not sent")
        deviceTokenStore.onHeadersChanged(response.headers.mapValues { listOf(it.value) })
        return HttpResponse.Builder(response.statusCode)
            .body(response.data.toByteString())
            .addHeaders(response.headers.map { com.apollographql.apollo3.api.http.HttpHeader(it.key, it.value) })
            .build()
    }

    override fun dispose() {}

    companion object {
        /** Carries the profile an operation is sent for from the repository to the request. */
        const val PROFILE_HEADER = "X-Netflix-Profile"
    }
}
