package identityflow

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest

/** Asks the backend, as the current profile, whether [handle] is free. */
class HandleAvailabilityCheck(private val userAgent: UserAgent, private val handle: String) {
    suspend fun checkAvailability(): CheckHandleAvailabilityRequest.Result? =
        CheckHandleAvailabilityRequest(handle).send(userAgent.graphQLRepository)
}
