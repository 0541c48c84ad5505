package errors

import app.status.StatusCodeResult
import com.netflix.mediaclient.StatusCode

/**
 * The statuses the SDK hands around. Names that callers use for one and the same status point at
 * one instance.
 */
object ErrorCatalog {
    @JvmField val OK = StatusCodeResult(StatusCode.OK)
    @JvmField val SUCCESS = OK
    @JvmField val ok = OK
    @JvmField val defaultDescriptor = OK
    @JvmField val profileSwitched = StatusCodeResult(StatusCode.PROFILE_SWITCHED)

    @JvmField val ERROR_STATUS = StatusCodeResult(StatusCode.UNKNOWN)
    @JvmField val defaultError = StatusCodeResult(StatusCode.INTERNAL_ERROR)
    @JvmField val NOT_READY = StatusCodeResult(StatusCode.NOT_READY)
    @JvmField val TIMEOUT = StatusCodeResult(StatusCode.TIMEOUT)
    @JvmField val AGENT_NOT_READY = StatusCodeResult(StatusCode.AGENT_NOT_READY)
    @JvmField val SERVICE_UNAVAILABLE = StatusCodeResult(StatusCode.USER_MANAGER_UNAVAILABLE)
    @JvmField val MANAGER_UNAVAILABLE = SERVICE_UNAVAILABLE
    @JvmField val USER_MANAGER_UNAVAILABLE = SERVICE_UNAVAILABLE
    @JvmField val PROFILES_UNAVAILABLE = SERVICE_UNAVAILABLE
    @JvmField val MISSING_TOKEN = StatusCodeResult(StatusCode.MISSING_TOKEN)

    /** Statuses that the login screen passes over without a dialog. */
    @JvmField val USER_CANCELED = StatusCodeResult(StatusCode.USER_CANCELED)
    @JvmField val DUPLICATE_REQUEST = StatusCodeResult(StatusCode.DUPLICATE_REQUEST)

    @JvmField val loginError = StatusCodeResult(StatusCode.LOGIN_ERROR)
    @JvmField val INCORRECT_PASSWORD = StatusCodeResult(StatusCode.INCORRECT_PASSWORD)
    @JvmField val LOGIN_THROTTLED = StatusCodeResult(StatusCode.LOGIN_THROTTLED)
    @JvmField val NOT_ELIGIBLE_GAMES = StatusCodeResult(StatusCode.NOT_ELIGIBLE_GAMES)
    @JvmField val PASSWORD_REQUIRED = StatusCodeResult(StatusCode.PASSWORD_REQUIRED)
    @JvmField val GAME_UPDATE_REQUIRED = StatusCodeResult(StatusCode.GAME_UPDATE_REQUIRED)

    @JvmField val invalidProfile = StatusCodeResult(StatusCode.INVALID_PROFILE)
    @JvmField val noGamerToken = StatusCodeResult(StatusCode.NO_GAMER_TOKEN)
    @JvmField val notAuthorized = StatusCodeResult(StatusCode.NOT_AUTHORIZED)
    @JvmField val pinMismatch = StatusCodeResult(StatusCode.PIN_MISMATCH)

    @JvmField val INIT_FAILED = StatusCodeResult(StatusCode.INIT_FAILED)
    @JvmField val ESN_MIGRATION_NO_NETWORK = StatusCodeResult(StatusCode.ESN_MIGRATION_NO_NETWORK)
    @JvmField val RETRY_LIMIT_REACHED = StatusCodeResult(StatusCode.RETRY_LIMIT_REACHED)
    @JvmField val MSL_207007 = StatusCodeResult(StatusCode.MSL_ERROR_207007)
    @JvmField val MSL_207004 = StatusCodeResult(StatusCode.MSL_ERROR_207004)
    @JvmField val MSL_204042 = StatusCodeResult(StatusCode.MSL_ERROR_204042)
}
