package com.netflix.nfgsdk.internal.playeridentity.network

import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import identitycore.ResponseStatus
import kotlinx.coroutines.runBlocking

/** Sets the current profile's player handle. */
class SetHandleRequest(handle: String) : HandleOperation(handle) {
    data class Result(val status: ResponseStatus, val handle: String?, val message: String?)

    override fun name(): String = "upiSetHandle"

    override fun document(): String = "mutation upiSetHandle(\$handle: String!) { upiSetHandle(handle: \$handle) { status handle message } }"

    suspend fun send(repository: GraphQLRepository): Result? = payload(repository)?.let {
        Result(ResponseStatus.of(it["status"] as String?), it["handle"] as String?, it["message"] as String?)
    }

    companion object {
        /** Sets [handle], waiting for the answer (for callers off the main thread). */
        @JvmStatic
        fun setBlocking(repository: GraphQLRepository, handle: String): Result? = runBlocking { SetHandleRequest(handle).send(repository) }
    }
}
