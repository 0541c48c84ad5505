// Stand-in for the maker's Volley fork (com.netflix.android.volley): the members the SDK calls, carrying each
// request over plain HTTP (see toolbox/Toolbox.kt). Own code, written from the SDK's callers.
package com.netflix.android.volley

import android.os.Handler
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue

/** A request: its url, body and headers; the subclass parses the answer and hands it on. */
abstract class Request<T>(val method: Int, val url: String) {
    /** Retry policy; its timeout bounds the HTTP exchange. */
    @JvmField var retryPolicy: RetryPolicy? = null

    @Volatile var isCanceled = false

    open fun getHeaders(): Map<String, String> = emptyMap()

    open fun getBody(): ByteArray? = null

    open fun getBodyContentType(): String = "application/json; charset=utf-8"

    open fun shouldCache(): Boolean = false

    abstract fun parseNetworkResponse(response: NetworkResponse): Response<T>

    abstract fun deliverResponse(response: T)

    abstract fun deliverError(error: VolleyError)

    companion object {
        const val GET = 0
        const val POST = 1
    }
}

class NetworkResponse(val statusCode: Int, val data: ByteArray, val headers: Map<String, String>)

class Response<T> private constructor(val result: T?, val error: VolleyError?) {
    companion object {
        fun <T> success(result: T): Response<T> = Response(result, null)

        fun <T> error(error: VolleyError): Response<T> = Response(null, error)
    }
}

/** A failed exchange; [networkResponse] is set when the server answered with an error status. */
open class VolleyError(message: String?, cause: Throwable?, val networkResponse: NetworkResponse?) :
    Exception(message, cause)

interface RetryPolicy {
    val currentTimeout: Int
}

class DefaultRetryPolicy(override val currentTimeout: Int, val backoffMultiplier: Float) : RetryPolicy

interface Network {
    fun performRequest(request: Request<*>): NetworkResponse
}

/** Responses cached by url. */
interface Cache {
    fun get(key: String): ByteArray?

    fun put(key: String, data: ByteArray)
}

interface ResponseDelivery {
    fun postResponse(request: Request<*>, response: Response<*>)

    fun postError(request: Request<*>, error: VolleyError)
}

/** Hands results to the requests on the handler's thread. */
class ExecutorDelivery(private val handler: Handler) : ResponseDelivery {
    override fun postResponse(request: Request<*>, response: Response<*>) {
        handler.post { deliver(request, response) }
    }

    override fun postError(request: Request<*>, error: VolleyError) {
        handler.post { deliver(request, Response.error<Any>(error)) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun deliver(request: Request<*>, response: Response<*>) {
        if (request.isCanceled) return
        val error = response.error
        if (error == null) (request as Request<Any?>).deliverResponse(response.result) else request.deliverError(error)
    }
}

/** Makes the network dispatchers of a queue. */
interface NetworkDispatcherFactory {
    fun create(queue: BlockingQueue<Request<*>>, network: Network, cache: Cache, delivery: ResponseDelivery, name: String): NetworkDispatcher
}

/** The queue: its cache and network queues, cache, network, delivery, network dispatchers, cache dispatcher,
 *  dispatcher factory, and the name of the queue's threads. */
class RequestQueue(
    @JvmField val cache: Cache,
    @JvmField val network: Network,
    @JvmField val delivery: ResponseDelivery,
    @JvmField val dispatcherFactory: NetworkDispatcherFactory,
) {
    @JvmField val cacheQueue: BlockingQueue<Request<*>> = LinkedBlockingQueue()
    @JvmField val networkQueue: BlockingQueue<Request<*>> = LinkedBlockingQueue()
    @JvmField val networkDispatchers = arrayOfNulls<NetworkDispatcher>(4)
    @JvmField var cacheDispatcher: CacheDispatcher? = null
    @JvmField var threadName: Any? = null

    /** Adds a request: through the cache when it may be cached, else straight to the network. */
    fun add(request: Request<*>): Request<*> {
        if (request.shouldCache()) cacheQueue.add(request) else networkQueue.add(request)
        return request
    }
}

/** Answers cacheable requests from the cache and passes the others on to the network queue. */
class CacheDispatcher(
    private val cacheQueue: BlockingQueue<Request<*>>,
    private val networkQueue: BlockingQueue<Request<*>>,
    private val cache: Cache,
    private val delivery: ResponseDelivery,
) : Thread("CacheDispatcher") {
    /** Set to stop the thread. */
    @Volatile @JvmField var quit = false

    override fun run() {
        while (!quit) {
            val request = try { cacheQueue.take() } catch (ie: InterruptedException) { continue }
            val cached = cache.get(request.url)
            if (cached == null) networkQueue.add(request)
            else delivery.postResponse(request, request.parseNetworkResponse(NetworkResponse(200, cached, emptyMap())))
        }
    }
}

/** Runs requests of the network queue over the network and posts their results. */
class NetworkDispatcher(
    private val queue: BlockingQueue<Request<*>>,
    private val network: Network,
    private val cache: Cache,
    private val delivery: ResponseDelivery,
    name: String,
) : Thread(name) {
    @Volatile private var quitting = false

    /** Stops the thread. */
    fun quit() {
        quitting = true
        interrupt()
    }

    override fun run() {
        while (!quitting) {
            val request = try { queue.take() } catch (ie: InterruptedException) { continue }
            if (request.isCanceled) continue
            try {
                val networkResponse = network.performRequest(request)
                val response = request.parseNetworkResponse(networkResponse)
                if (request.shouldCache() && response.error == null) cache.put(request.url, networkResponse.data)
                delivery.postResponse(request, response)
            } catch (error: VolleyError) {
                delivery.postError(request, error)
            } catch (t: Exception) {
                delivery.postError(request, VolleyError(t.toString(), t, null))
            }
        }
    }
}
