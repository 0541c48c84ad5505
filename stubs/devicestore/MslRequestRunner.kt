// Stand-in for the maker's MSL library: sends MSL messages in plain HTTP, with no crypto. The entity's master
// token and each user's user-id token travel as headers; tokens the server issues are kept in the context's store.
package devicestore

import codec.DataObject
import com.netflix.android.volley.NetworkResponse
import com.netflix.android.volley.Request
import com.netflix.android.volley.Response
import com.netflix.android.volley.VolleyError
import com.netflix.android.volley.toolbox.BasicNetwork
import com.netflix.msl.MslErrorException
import com.netflix.msl.MslException
import mslcontext.MslContext
import mslerrors.MslErrorCode
import org.json.JSONObject
import java.io.IOException

class MslRequestRunner(private val context: MslContext) {
    /** Sends [request] as the entity alone; the answer's header data comes back. */
    fun send(request: MslContext.Message, extras: List<Any>): DataObject = sendAs(null, request, extras)

    /** Sends [request] as user [userId]. */
    fun sendAs(userId: String?, request: MslContext.Message, extras: List<Any>): DataObject {
        val response = try {
            exchange(userId, request)
        } catch (e: VolleyError) {
            // no answer at all is a network failure; an error status, an MSL failure
            throw e.cause as? IOException ?: MslException(MslErrorCode.RESPONSE_ERROR, e.message)
        }
        val text = String(response.data)
        return DataObject(if (text.isBlank()) JSONObject() else JSONObject(text))
    }

    /** One exchange: the user's token goes along; an MSL error status becomes [MslErrorException]. */
    fun exchange(userId: String?, request: MslContext.Message): NetworkResponse {
        val store = context.store
        // an entity with no master token (none yet, or a logout cleared the store) authenticates itself first
        if (store.masterToken == null && request.url != context.config.endpoint) exchange(null, context.buildRequest(null))
        val headers = HashMap<String, String>()
        store.masterToken?.let { headers[ENTITY] = it }
        store.find(userId ?: "")?.let { headers[USER] = it }
        val response = try {
            BasicNetwork().performRequest(Wire(request, headers))
        } catch (e: VolleyError) {
            val code = e.networkResponse?.headers?.get(ERROR)
            if (code != null) throw MslErrorException(code.toInt(), e.message)
            throw e
        }
        synchronized(store) {
            response.headers[ENTITY]?.let { store.masterToken = it }
            response.headers[USER]?.let { store.namedEntries[userId ?: ""] = it }
            store.save()
        }
        return response
    }

    private class Wire(message: MslContext.Message, private val headers: Map<String, String>) :
        Request<Any>(POST, message.url) {
        private val body = message.payload

        override fun getHeaders(): Map<String, String> = headers

        override fun getBody(): ByteArray = body ?: ByteArray(0)

        override fun parseNetworkResponse(response: NetworkResponse): Response<Any> = Response.success(response)

        override fun deliverResponse(response: Any) {}

        override fun deliverError(error: VolleyError) {}
    }

    companion object {
        const val ENTITY = "X-MSL-Entity"
        const val USER = "X-MSL-User"
        const val ERROR = "X-MSL-Error"

        /** The error for a user-id token the server no longer knows: the user must log out. */
        const val USER_UNKNOWN = 208001
    }
}
