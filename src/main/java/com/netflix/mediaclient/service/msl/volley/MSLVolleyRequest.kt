package com.netflix.mediaclient.service.msl.volley

import android.os.Handler
import com.netflix.android.volley.DefaultRetryPolicy
import com.netflix.android.volley.NetworkResponse
import com.netflix.android.volley.Request
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.ErrorCodeMatcher
import com.netflix.msl.MslErrorException
import com.netflix.mediaclient.servicemgr.NetflixDataRequest
import devicestore.MslRequestRunner
import drm.MslDrmAgent
import e3.DeviceInfo
import l3.ClientAgent
import mslcontext.MslContext

/**
 * A request carried in an MSL message, as the user of [userCredentialRegistry]; the client agent fills the rest.
 * Its result is the server's answer as it came.
 */
abstract class MSLVolleyRequest(url: String) : Request<NetworkResponse>(POST, url), NetflixDataRequest {
    @JvmField var mslContext: MslContext? = null
    @JvmField var clientAgent: ClientAgent? = null
    @JvmField var deviceInfo: DeviceInfo? = null
    @JvmField var userAgent: UserAgent? = null
    @JvmField var drmAgent: MslDrmAgent? = null
    @JvmField var mslClient: MslRequestRunner? = null
    @JvmField var handler: Handler? = null
    @JvmField var userCredentialRegistry: MSLUserCredentialRegistry? = null

    /** Sets the time limit of requests the client agent sends. */
    fun initAgent() {
        retryPolicy = DefaultRetryPolicy(TIMEOUT_MS, 1.0f)
    }

    /** Opens the MSL session: a client of this request's context. */
    fun initSession() {
        if (mslClient == null) mslClient = MslRequestRunner(mslContext!!)
    }

    /**
     * Sends the body in an MSL message as the request's user. An answer that requires a logout (MSL_LOGOUT_REQUIRED:
     * the server no longer knows the user) logs the user out once the user agent is ready.
     */
    fun sendOverMsl(): NetworkResponse = try {
        mslClient!!.exchange(userCredentialRegistry?.userGuid, MslContext.Message(url, getBody()))
    } catch (e: MslErrorException) {
        if (ErrorCodeMatcher.matches(e.errorCode, MslRequestRunner.USER_UNKNOWN)) userAgent?.addListener(AgentReadyLogoutListener(this))
        throw e
    }

    companion object {
        const val TIMEOUT_MS = 10000
    }
}
