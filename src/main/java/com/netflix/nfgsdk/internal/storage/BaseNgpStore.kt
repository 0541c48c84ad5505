package com.netflix.nfgsdk.internal.storage

import store.BaseStoreImpl

/** One named NGP store: [read] tells the callback what it holds, as [handleResponse] makes it of the stored text. */
abstract class BaseNgpStore(private val baseStoreImpl: BaseStoreImpl, private val callback: NgpStoreApi.Callback) {
    abstract fun getStoreName(): String

    abstract fun handleResponse(response: String): Any?

    fun read() {
        val result = baseStoreImpl.read(getStoreName())?.let(::handleResponse)
        callback.onNgpStoreReadDone(result?.takeIf(callback::isResponseValid))
    }
}
