package com.netflix.mediaclient.service.user

import app.gamesession.ConfigListener
import app.status.StatusCodeResult
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.util.MainThreadHandler
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The user agent's login-configuration fetch: the query, and its answer or failure posted on the main thread. */
object LoginConfigRequest {
    @JvmStatic
    fun fetch(repository: GraphQLRepository, callback: ConfigListener): Job =
        CoroutineScope(Dispatchers.IO).launch {
            val data = try {
                repository.query(NgpLoginConfigurationQuery()).data
            } catch (e: ApolloNetworkException) {
                MainThreadHandler.handler.post { callback.onConfigError(StatusCodeResult(StatusCode.NETWORK_ERROR)) }
                return@launch
            } catch (e: Exception) {
                null
            }
            MainThreadHandler.handler.post {
                if (data != null) callback.onConfigLoaded(data)
                else callback.onConfigError(StatusCodeResult(StatusCode.REQUEST_FAILED))
            }
        }
}
