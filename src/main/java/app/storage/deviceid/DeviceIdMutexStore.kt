/*
 * Declares a store named "deviceidmutex" on top of BaseNgpStore, which logs each response it
 * receives and maps it to true.
 */
package app.storage.deviceid

import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.storage.BaseNgpStore
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import store.BaseStoreImpl

class DeviceIdMutexStore(baseStoreImpl: BaseStoreImpl, callback: NgpStoreApi.Callback) : BaseNgpStore(baseStoreImpl, callback) {
    override fun getStoreName(): String {
        return "deviceidmutex"
    }

    override fun handleResponse(response: String): Any? {
        Log.debug("nf_read_deviceid_mutex", "DeviceID mutex response was $response")
        // Any response, including an empty one, yields true; its text is only logged.
        return true
    }
}
