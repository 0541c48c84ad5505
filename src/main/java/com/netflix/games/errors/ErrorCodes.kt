package com.netflix.games.errors

/** The codes of the errors that public SDK calls return, with the names that logs give them. */
object ErrorCodes {
    /** The name of [code], or the code itself for a code that has no name. */
    @JvmStatic
    fun getErrorString(code: Int): String = when (code) {
        -1 -> "NOT_AVAILABLE"
        -2 -> "NOT_INITIALIZED"
        -3 -> "NO_PROFILE_SELECTED"
        -6 -> "TIMEOUT"
        -7 -> "NETWORK_ERROR"
        -9 -> "FEATURE_DISABLED"
        else -> code.toString()
    }
}
