package com.netflix.nfgsdk.internal.playeridentity.network

import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import identitycore.ResponseStatus

/** Whether a player handle is free for the current profile. */
class CheckHandleAvailabilityRequest(handle: String) : HandleOperation(handle) {
    data class Result(val status: ResponseStatus, val message: String?)

    override fun name(): String = "upiCheckHandleAvailability"

    override fun document(): String = "mutation upiCheckHandleAvailability(\$handle: String!) { upiCheckHandleAvailability(handle: \$handle) { status message } }"

    suspend fun send(repository: GraphQLRepository): Result? =
        payload(repository)?.let { Result(ResponseStatus.of(it["status"] as String?), it["message"] as String?) }
}
