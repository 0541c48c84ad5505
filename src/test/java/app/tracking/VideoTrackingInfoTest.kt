package app.tracking

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoTrackingInfoTest {
    @Test
    fun trackingJsonHoldsTheVideoAndLeavesOutWhatIsMissing() {
        val json = VideoTrackingInfo(81000001, "Game:81000001", "req-1", 2, 0, null, "key-9").toJSONObject()

        assertEquals(81000001, json.getInt("videoId"))
        assertEquals("req-1", json.getString("requestId"))
        assertEquals("key-9", json.getString("imageKey"))
        assertFalse(json.has("trackId"))
    }
}
