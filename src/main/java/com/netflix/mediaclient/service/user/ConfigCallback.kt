/*
 * Receives the outcome of a login-configuration request and writes it back into the ConfigLoader
 * it was built with. On success the data is kept in configLoader.cachedConfig, written as JSON
 * under configPrefKey through PreferenceStore, and passed to handleConfig. On error the loader's
 * cached config is preferred, and handleError is reached only when loadCachedConfig returns null.
 * configPrefKey is internal, so other code in the module can share the same preference key.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.util.JsonUtil
import com.netflix.mediaclient.util.PreferenceStore
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import app.gamesession.ConfigListener

class ConfigCallback(private val configLoader: ConfigLoader) : ConfigListener {

    override fun onConfigError(res: Status) {
        // Cleared first on both paths, so by the time handleConfig or handleError runs, the loader
        // no longer records a request in flight.
        configLoader.pendingRequest = null
        val cachedData = configLoader.loadCachedConfig()
        if(cachedData == null){
            configLoader.handleError(res)
        }else{
            Log.info(logTag, staleConfigMessage)
            configLoader.handleConfig(cachedData)
        }
    }

    override fun onConfigLoaded(data: NgpLoginConfigurationQuery.Data) {
        configLoader.pendingRequest = null
        configLoader.cachedConfig = data
        PreferenceStore.putString(configLoader.context, configPrefKey, JsonUtil.gson.toJson(data))
        configLoader.handleConfig(data)
    }

    companion object {
        private lateinit var logTag: String

        internal lateinit var configPrefKey: String

        private lateinit var staleConfigMessage: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(force: Boolean) {
            if (force) {
                initStrings(false)
            }
            configPrefKey = SsoStoreManager.decode("")
            logTag = SsoStoreManager.decode("")
            staleConfigMessage = SsoStoreManager.decode("")
        }
    }
}
