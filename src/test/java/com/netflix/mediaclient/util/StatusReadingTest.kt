package com.netflix.mediaclient.util

import android.os.Bundle
import com.netflix.mediaclient.StatusCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatusReadingTest {
    @Test
    fun networkErrorsAreTheCodesFromMinus400ToMinus499() {
        assertTrue(StatusCodeUtils.isNetworkError(StatusCode.NETWORK_ERROR))
        assertTrue(StatusCodeUtils.isNetworkError(StatusCode.SERVER_UNREACHABLE))
        assertFalse(StatusCodeUtils.isNetworkError(StatusCode.ESN_MIGRATION_NO_NETWORK))
        assertFalse(StatusCodeUtils.isNetworkError(StatusCode.DB_OPEN_FAILED))
    }

    @Test
    fun aStatusWrittenIntoArgumentsIsReadBack() {
        val args = Bundle().apply {
            putInt("code", StatusCode.GAME_UPDATE_REQUIRED.value)
            putBoolean("show", true)
            putString("message", "Update the game")
        }
        val status = StatusBundleReader.readResponseInfo(args, StatusCode.OK.value)
        assertEquals(StatusCode.GAME_UPDATE_REQUIRED, status.statusCode)
        assertTrue(status.shouldShowMessage())
        assertEquals("Update the game", status.message)
    }

    @Test
    fun withoutACodeTheGivenValueIsUsedAndAnUnknownValueIsUnknown() {
        assertEquals(StatusCode.NO_CONNECTIVITY, StatusBundleReader.readResponseInfo(Bundle(), -401).statusCode)
        assertEquals(StatusCode.UNKNOWN, StatusBundleReader.readResponseInfo(Bundle(), 12345).statusCode)
        assertFalse(StatusBundleReader.readResponseInfo(Bundle(), -401).shouldShowMessage())
    }
}
