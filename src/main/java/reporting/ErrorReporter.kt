package reporting

import app.errors.ClLogger
import app.errors.ErrorLogger
import app.status.StatusCodeResult
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.StatusCode
import logging.LogTag

/** Told of the realtime server's messages that could not be read. */
interface ErrorCallback

/** Reports an unreadable realtime message as a client-logging error. */
open class ErrorReporter : LogTag(), ErrorCallback {
    fun report(message: String) =
        errorLogger.logError(ErrorType.internalServer, message, StatusCodeResult(StatusCode.INTERNAL_ERROR), false)

    companion object : LogTag() {
        val errorLogger = ErrorLogger(ClLogger())
    }
}
