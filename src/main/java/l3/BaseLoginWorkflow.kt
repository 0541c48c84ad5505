package l3

import android.content.Context
import com.netflix.android.volley.NetworkResponse
import com.netflix.android.volley.Request
import com.netflix.android.volley.toolbox.BasicNetwork
import com.netflix.mediaclient.service.msl.volley.MSLVolleyRequest
import k3.DeviceContext

/** The client agent's network: MSL requests go in MSL messages, the others over plain HTTPS. */
class BaseLoginWorkflow(val context: Context, val deviceContext: DeviceContext) : BasicNetwork() {
    override fun performRequest(request: Request<*>): NetworkResponse =
        if (request is MSLVolleyRequest) request.sendOverMsl() else super.performRequest(request)

    companion object {
        /** Decoder of the package's hidden strings: returns its argument unchanged. */
        @JvmStatic
        fun PRR(s: String): String = s
    }
}
