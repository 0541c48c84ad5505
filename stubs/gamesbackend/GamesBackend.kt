// Stand-in for the games backend (the maker's GraphQL server and its MSL end), run on this machine: a small
// GraphQL-over-HTTP server that keeps its state in memory, seeded from a JSON file, and answers each operation
// by its name from that state (see Resolvers.kt). MSL messages come in plain HTTP: the handshake issues a master
// token, sign-in (and a profile's gamer token) issues a user-id token, and each later request names its user by that token. A state with
// "available": false is a backend in maintenance: MSL answers 503 and every operation an UNAVAILABLE error.
package gamesbackend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import config.BuildConfig
import devicestore.MslRequestRunner
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID

class GamesBackend(val state: JSONObject, private val artDir: File? = null) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val entities = HashSet<String>()
    private val userTokens = HashMap<String, String>()

    /** Scheme, host and port: the value of the SDK's `nfgsdk.backend` setting. */
    val url: String
        get() = "http://127.0.0.1:" + server.address.port

    fun start(): GamesBackend {
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    /** A user-id token for the account or profile [guid], as sign-in hands it out. */
    fun issueUserToken(guid: String): String = UUID.randomUUID().toString().also { userTokens[it] = guid }

    private fun handle(exchange: HttpExchange) = synchronized(this) {
        val path = exchange.requestURI.path
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val entity = exchange.requestHeaders.getFirst(MslRequestRunner.ENTITY)
        when {
            path == BuildConfig.apiPath && !state.optBoolean("available", true) -> reply(exchange, 503, JSONObject())
            path == BuildConfig.apiPath -> {
                val token = entity?.takeIf { it in entities } ?: UUID.randomUUID().toString().also { entities.add(it) }
                exchange.responseHeaders.add(MslRequestRunner.ENTITY, token)
                reply(exchange, 200, JSONObject())
            }
            path.startsWith(ART_PATH) -> art(exchange, File(artDir, path.removePrefix(ART_PATH)))
            path != BuildConfig.graphqlPath -> reply(exchange, 404, JSONObject())
            entity !in entities -> {
                // no MSL entity yet: the client must do the handshake first
                exchange.responseHeaders.add(MslRequestRunner.ERROR, ENTITY_UNKNOWN.toString())
                reply(exchange, 401, JSONObject())
            }
            !knowsUser(exchange.requestHeaders.getFirst(MslRequestRunner.USER)) -> {
                // a user-id token of no account or profile that the backend has (e.g. a removed profile's)
                exchange.responseHeaders.add(MslRequestRunner.ERROR, MslRequestRunner.USER_UNKNOWN.toString())
                reply(exchange, 401, JSONObject())
            }
            else -> answer(exchange, JSONObject(body))
        }
    }

    /** Whether [token] (none is fine) is a user-id token of an account or profile that the state still has. */
    private fun knowsUser(token: String?): Boolean {
        val guid = userTokens[token ?: return true] ?: return false
        return Resolvers.account(state, guid) != null || Resolvers.profiles(state).any { it.getString("guid") == guid }
    }

    private fun answer(exchange: HttpExchange, request: JSONObject) {
        val name = request.optString("operationName")
        val user = exchange.requestHeaders.getFirst(MslRequestRunner.USER)?.let { userTokens[it] }
        val call = Call(this, user, request.optJSONObject("variables") ?: JSONObject())
        val result = JSONObject()
        try {
            if (!state.optBoolean("available", true)) throw GraphQlError("Service unavailable", "UNAVAILABLE")
            val resolver = Resolvers.byName[name] ?: throw GraphQlError("Unknown operation $name", "BAD_REQUEST")
            result.put("data", resolver(call))
        } catch (e: GraphQlError) {
            val error = JSONObject().put("message", e.message).put("extensions", JSONObject().put("errorType", e.type))
            result.put("data", JSONObject.NULL).put("errors", JSONArray().put(error))
        }
        call.issuedToken?.let { exchange.responseHeaders.add(MslRequestRunner.USER, it) }
        reply(exchange, 200, result)
    }

    /** An image of the game's artwork, or 404 when there is no such file. */
    private fun art(exchange: HttpExchange, file: File) {
        if (artDir == null || !file.isFile) return reply(exchange, 404, JSONObject())
        exchange.responseHeaders.add("Content-Type", "image/png")
        exchange.sendResponseHeaders(200, file.length())
        exchange.responseBody.write(file.readBytes())
    }

    private fun reply(exchange: HttpExchange, status: Int, json: JSONObject) {
        val bytes = json.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    companion object {
        /** The MSL error for a message from an entity the server does not know. */
        const val ENTITY_UNKNOWN = 207007

        /** Where the artwork is served: the files of the seed's `art` folder. */
        const val ART_PATH = "/art/"

        /** Starts a backend seeded from [seedFile] and points the SDK at it. */
        @JvmStatic
        fun startWith(seedFile: File): GamesBackend {
            val backend = GamesBackend(JSONObject(seedFile.readText()), File(seedFile.absoluteFile.parentFile, "art")).start()
            System.setProperty(a3.Endpoints.BACKEND_PROPERTY, backend.url)
            return backend
        }
    }
}

/** A GraphQL error the answer carries, with its `errorType` extension. */
class GraphQlError(message: String, val type: String) : Exception(message)

/** One operation: who sent it ([user], an account or profile guid, null before sign-in) and its variables. */
class Call(val backend: GamesBackend, val user: String?, val vars: JSONObject) {
    var issuedToken: String? = null

    val state: JSONObject
        get() = backend.state

    /** The signed-in account or profile; an UNAUTHENTICATED error when there is none. */
    fun requireUser(): String = user ?: throw GraphQlError("Not signed in", "UNAUTHENTICATED")

    /** Signs the sender in as [guid]: the answer carries a new user-id token. */
    fun signIn(guid: String) {
        issuedToken = backend.issueUserToken(guid)
    }
}
