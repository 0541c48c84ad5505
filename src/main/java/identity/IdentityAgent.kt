package identity

import app.services.BaseAgent
import com.netflix.nfgsdk.internal.PlatformClientContext
import errors.ErrorCatalog

/** The device's identity to MSL. */
class IdentityAgent(context: PlatformClientContext) : BaseAgent(context, emptyList()) {
    override fun doInit() {
        initCompleted(ErrorCatalog.OK)
    }
}
