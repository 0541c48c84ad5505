package com.netflix.mediaclient.android.app

import app.status.StatusCodeResult
import com.netflix.mediaclient.StatusCode
import errors.ErrorCatalog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StatusTest {
    @Test
    fun aStatusMadeFromAnAnswerMatchesTheCatalogEntryOfItsCode() {
        val fromServer = StatusCodeResult(StatusCode.INCORRECT_PASSWORD).apply { debugMessage = "Wrong password" }
        assertEquals(ErrorCatalog.INCORRECT_PASSWORD, fromServer)
        assertNotEquals(ErrorCatalog.LOGIN_THROTTLED, fromServer)
        assertNotEquals(ErrorCatalog.USER_CANCELED, ErrorCatalog.DUPLICATE_REQUEST)
    }

    @Test
    fun successIsACodeValueOfZeroOrMore() {
        assertTrue(ErrorCatalog.OK.isSucceeded() && ErrorCatalog.profileSwitched.isSuccess)
        assertTrue(ErrorCatalog.pinMismatch.isError())
        assertFalse(ErrorCatalog.TIMEOUT.isSucceeded())
    }

    @Test
    fun callersBranchOnTheseOrdinals() {
        val byOrdinal = mapOf(
            79 to StatusCode.SSO_TOKEN_INVALID, 80 to StatusCode.SSO_SERVER_ERROR,
            91 to StatusCode.ESN_MIGRATION_NO_NETWORK, 92 to StatusCode.NGP_TOKENS_EXCEEDED,
            93 to StatusCode.NGP_DEVICE_TOKENS_EXCEEDED, 96 to StatusCode.NGP_ACCESS_REVOKED,
            97 to StatusCode.NGP_ACCOUNT_LOGGED_OUT, 98 to StatusCode.GAME_UPDATE_REQUIRED,
            99 to StatusCode.INIT_FAILED, 101 to StatusCode.PROFILE_RESELECTION_REQUIRED,
            102 to StatusCode.GAME_NO_LONGER_AVAILABLE,
        )
        byOrdinal.forEach { (ordinal, code) -> assertEquals(code, StatusCode.entries[ordinal]) }
    }
}
