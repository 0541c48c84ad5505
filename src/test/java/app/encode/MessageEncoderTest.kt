package app.encode

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import p4.EntityAuth
import p4.EntityAuthScheme
import q4.DefaultEncoderFactory
import s4.MslMessageHeader
import t4.MasterTokenInfo
import t4.UserIdTokenInfo
import t4.ServiceTokenInfo

@RunWith(RobolectricTestRunner::class)
class MessageEncoderTest {
    /** The header's keys are hidden strings, all empty here, so each value overwrites the one before: the label is last. */
    @Test
    fun messageHeaderIsDumpedToTheLog() {
        val header = MslMessageHeader(
            EntityAuth(EntityAuthScheme("NONE", false), "device-1"),
            MasterTokenInfo("device-1", 7, 1, 1_700_000_000, 1_800_000_000, null, null, null),
            null,
            UserIdTokenInfo(3, 7, 1_700_000_000, 1_800_000_000, null),
            true, false, 42, null, null, null, null,
            setOf(ServiceTokenInfo("session", ByteArray(0), 7, -1, false, false)),
        )
        MessageEncoder(DefaultEncoderFactory()).onHeader("received", header)
        assertEquals("{\n    \"\": \"received\"\n}", ShadowLog.getLogsForTag("MessageEncoder").single().msg)
    }
}
