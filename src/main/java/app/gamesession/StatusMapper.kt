package app.gamesession

import app.status.StatusCodeResult
import com.netflix.mediaclient.StatusCode

/** The status of an error that a server names by its status code's name; an unknown name, a failed request. */
object StatusMapper {
    @JvmStatic
    fun toStatus(code: String?, message: String?): StatusCodeResult {
        val status = StatusCodeResult(StatusCode.entries.firstOrNull { it.name == code } ?: StatusCode.REQUEST_FAILED)
        if (message != null) {
            status.debugMessage = message
            status.hasDebugMessage = true
        }
        return status
    }
}
