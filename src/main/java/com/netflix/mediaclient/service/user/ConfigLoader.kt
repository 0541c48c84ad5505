package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.util.JsonUtil
import com.netflix.mediaclient.util.PreferenceStore
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import kotlinx.coroutines.Job

/**
 * The user agent's login configuration: asked of the backend once, then served from memory. Callers that ask while
 * the query runs wait for its answer; when it fails, the configuration saved by an earlier run stands in.
 */
class ConfigLoader(@JvmField val context: Context, private val repository: () -> GraphQLRepository) {
    @Volatile var cachedConfig: NgpLoginConfigurationQuery.Data? = null
    var pendingRequest: Job? = null
    private val waiting = ArrayList<UserAgent.NgpLoginConfigCallback>()

    /** Called on the main thread; [callback] hears the configuration there. */
    fun load(callback: UserAgent.NgpLoginConfigCallback) {
        cachedConfig?.let {
            callback.onLoginConfigSuccess(it)
            return
        }
        waiting.add(callback)
        if (pendingRequest == null) {
            pendingRequest = LoginConfigRequest.fetch(repository(), ConfigCallback(this))
        }
    }

    fun loadCachedConfig(): NgpLoginConfigurationQuery.Data? = cachedConfig
        ?: PreferenceStore.getString(context, ConfigCallback.configPrefKey, null)
            ?.let { JsonUtil.gson.fromJson(it, NgpLoginConfigurationQuery.Data::class.java) }

    fun handleConfig(data: NgpLoginConfigurationQuery.Data) = drain().forEach { it.onLoginConfigSuccess(data) }

    fun handleError(res: Status) = drain().forEach { it.onLoginConfigFail(res) }

    private fun drain(): List<UserAgent.NgpLoginConfigCallback> = waiting.toList().also { waiting.clear() }
}
