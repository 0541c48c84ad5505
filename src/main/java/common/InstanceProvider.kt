package common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The SDK's one scope for background work that outlives its caller. */
object InstanceProvider {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun get(): CoroutineScope = scope
}
