package com.netflix.nfgsdk.internal.storage

import android.content.Context
import com.netflix.mediaclient.util.PreferenceStore
import org.json.JSONObject

/**
 * The store the SDK keeps its single-sign-on token and the device id in, with when and by which app it was written. Here the
 * store is the app's own preferences.
 */
class NgpStoreApi(private val context: Context) {
    /** The stored SSO token. */
    class NgpSsoStoreBlob {
        @JvmField var creationTimeInMs: Long = 0
        @JvmField var ssoToken: String? = null
        @JvmField var writer: String? = null
    }

    /** Told what a read found: the blob when [isResponseValid] accepts it, else null. */
    interface ReadCallback {
        fun isResponseValid(response: Any?): Boolean

        fun onNgpStoreReadDone(response: Any?)
    }

    /** The read callback as the named NGP stores take it. */
    interface Callback : ReadCallback

    /** The stored device id, with when and by which app it was written. */
    class NgpDeviceIdStoreBlob {
        @JvmField var creationTimeInMs: Long = 0
        @JvmField var deviceIdToken: String? = null
        @JvmField var writer: String? = null
    }

    fun readSsoStore(callback: ReadCallback) {
        val json = PreferenceStore.getString(context, SSO_STORE_KEY, null)?.let(::JSONObject)
        val blob = json?.let {
            NgpSsoStoreBlob().apply {
                creationTimeInMs = it.optLong("creationTimeInMs")
                ssoToken = if (it.has("ssoToken")) it.getString("ssoToken") else null
                writer = it.optString("writer")
            }
        }
        callback.onNgpStoreReadDone(blob?.takeIf { callback.isResponseValid(it) })
    }

    fun writeSsoStore(blob: NgpSsoStoreBlob) {
        val json = JSONObject().put("creationTimeInMs", blob.creationTimeInMs).put("ssoToken", blob.ssoToken).put("writer", blob.writer)
        PreferenceStore.putString(context, SSO_STORE_KEY, json.toString())
    }

    fun writeDeviceIdStore(blob: NgpDeviceIdStoreBlob) {
        val json = JSONObject().put("creationTimeInMs", blob.creationTimeInMs).put("deviceIdToken", blob.deviceIdToken).put("writer", blob.writer)
        PreferenceStore.putString(context, DEVICE_ID_STORE_KEY, json.toString())
    }

    companion object {
        private const val SSO_STORE_KEY = "ngp_sso_store"
        const val DEVICE_ID_STORE_KEY = "ngp_deviceid_store"
    }
}
