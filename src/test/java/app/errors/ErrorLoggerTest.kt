package app.errors

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.service.NetflixPlatformProvider
import errors.ErrorCatalog
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class ErrorLoggerTest {
    @Test
    fun logErrorRecordsAnErrorOccurredWithTheStatusAndMessage() {
        Logger.INSTANCE.clear()
        ErrorLogger(ClLogger()).logError(ErrorType.identity, "PIN is wrong", ErrorCatalog.pinMismatch, true)

        val event = Logger.INSTANCE.events.single() as ErrorOccurred
        assertEquals(ErrorType.identity, event.errorType)
        assertEquals("PIN_MISMATCH", event.errorDetails.name)
        assertEquals("-33", event.errorDetails.code)
        assertEquals(true, event.errorDetails.fatal)
        assertArrayEquals(arrayOf("PIN is wrong"), event.errorDetails.messages)
        assertEquals(NetflixPlatformProvider.getGamePlaySessionId(), event.sessionId)
    }
}
