package drm

import android.content.Context
import com.netflix.mediaclient.service.user.UserAgent
import errors.ErrorHandler
import identity.IdentityAgent
import services.PlatformStatusNotifier

/** What the MSL context calls back into: the app, its user and identity, and where errors go. */
class MslCallbacks(
    val appContext: Context,
    val userAgent: UserAgent,
    val identityAgent: IdentityAgent,
    val errorHandler: ErrorHandler,
    val statusCallback: PlatformStatusNotifier,
)
