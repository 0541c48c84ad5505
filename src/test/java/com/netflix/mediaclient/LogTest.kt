package com.netflix.mediaclient

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LogTest {
    @Test
    fun logChunkedSplitsLongMessagesIntoChunksOf4000() {
        Log.logChunked("T", "a".repeat(4000) + "b".repeat(4000) + "c")
        assertEquals(listOf(4000, 4000, 1), ShadowLog.getLogsForTag("T").map { it.msg.length })
        assertEquals("c", ShadowLog.getLogsForTag("T").last().msg)
    }

    @Test
    fun formattedCallsFormatTheirArguments() {
        Log.debugFormatted("F", "%s=%d", "n", 3)
        assertEquals("n=3", ShadowLog.getLogsForTag("F").single().msg)
    }
}
