package ingame.telemetry

import app.errors.ClLogger
import app.gamesession2.GameSessionAgent
import app.logger.SdkLogger
import com.netflix.games.performance.telemetry.Custom
import com.netflix.games.performance.telemetry.InGameEvent
import com.netflix.nfgsdk.internal.GameAppContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InGameTelemetryTest {
    private class LevelUp(val level: Int) : InGameEvent("game.mobile.LevelUp")

    @Test
    fun subGameplayEventsSetAndClearTheSubGameOfTheGameContext() {
        val context = GameAppContext()
        val service = InGameLoggingService(SdkLogger(), ClLogger(), GameSessionAgent(), context)

        service.handleGameplayEvent(ClEventFactory.createEvent(Custom("game.mobile.SubGameplayStart", """{"gameId":7}"""), "S1"))
        assertEquals(7, context.subGameId)
        service.handleGameplayEvent(ClEventFactory.createEvent(Custom("game.mobile.SubGameplayStart", "{}"), "S1"))
        assertEquals(7, context.subGameId)
        service.handleGameplayEvent(ClEventFactory.createEvent(Custom("game.mobile.SubGameplayStop", "{}"), "S1"))
        assertNull(context.subGameId)
    }

    @Test
    fun anEventIsTypedOnceByItsNameAndItsFieldsBecomeItsData() {
        val event = ClEventFactory.createEvent(LevelUp(3), "S1")

        assertEquals(listOf("game.mobile.LevelUp"), event.contextTypes)
        assertEquals(3, event.data.getInt("level"))
        assertEquals("S1", event.sessionId)
    }

    @Test
    fun badJsonIsLoggedAsAnErrorAndOversizedDataIsRefused() {
        val event = ClEventFactory.createEventFromJson("game.mobile.Score", "{not json", null)
        assertEquals(listOf("ExceptionOccurred"), event.contextTypes)
        assertEquals(true, event.data.getString("error").startsWith("Error parsing event json for type game.mobile.Score"))

        // 2700 three-byte characters are 8100 UTF-8 bytes, over the 8000-byte limit
        val big = """{"t":"${"€".repeat(2700)}"}"""
        assertThrows(IllegalArgumentException::class.java) { ClEventFactory.createEventFromJson("game.mobile.Score", big, null) }
    }
}
