package v2

import com.netflix.android.volley.Cache
import com.netflix.android.volley.Network
import com.netflix.android.volley.NetworkDispatcher
import com.netflix.android.volley.NetworkDispatcherFactory
import com.netflix.android.volley.Request
import com.netflix.android.volley.ResponseDelivery
import java.util.concurrent.BlockingQueue

/** Makes the request queue's network dispatchers. */
class DispatcherFactory : NetworkDispatcherFactory {
    override fun create(
        queue: BlockingQueue<Request<*>>,
        network: Network,
        cache: Cache,
        delivery: ResponseDelivery,
        name: String,
    ): NetworkDispatcher = NetworkDispatcher(queue, network, cache, delivery, name)
}
