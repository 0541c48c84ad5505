package com.netflix.mediaclient.service.webclient.volley

import a3.ConfigStore
import a3.Endpoints
import com.netflix.android.volley.NetworkResponse
import com.netflix.android.volley.Request
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.NetflixDataRequest
import e3.DeviceInfo

/** A request sent over plain HTTPS, with the agents the client agent hands it. */
abstract class HttpsVolleyRequest(method: Int, url: String) : Request<NetworkResponse>(method, url), NetflixDataRequest {
    var configStore: ConfigStore? = null
    var deviceInfo: DeviceInfo? = null
    var userAgent: UserAgent? = null
    var endpoints: Endpoints? = null

    fun attachEndpoints(endpoints: Endpoints) {
        this.endpoints = endpoints
    }
}
