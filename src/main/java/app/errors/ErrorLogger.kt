/*
 * Builds an ErrorOccurred event from an error type, a message and a Status, and logs it through
 * the shared Logger instance with the current game play session id attached.
 */
package app.errors

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider

class ErrorLogger(private val clLogger: ClLogger) {
  fun logError(type: ErrorType, message: String, status: Status, fatal: Boolean) {
    // The event carries the status code twice: its numeric value as a string, and its enum name as
    // the message.
    val statusCode = "${status.statusCode.value}"
    val statusMessage = status.statusCode.name
    val event = ErrorOccurred(
      null,
      type,
      ErrorDetails(statusMessage, statusCode, fatal, null, arrayOf(message)),
      NetflixPlatformProvider.getGamePlaySessionId()
    )
    Logger.INSTANCE.logEvent(event)
  }
}
