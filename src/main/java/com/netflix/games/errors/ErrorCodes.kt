package com.netflix.games.errors

/** The codes of the errors that public SDK calls return, with the names that logs give them. */
object ErrorCodes {
    const val NOT_AVAILABLE = -1
    const val NOT_INITIALIZED = -2
    const val NO_PROFILE_SELECTED = -3
    const val TIMEOUT = -6
    const val NETWORK_ERROR = -7
    const val FEATURE_DISABLED = -9

    private val names = mapOf(
        NOT_AVAILABLE to "NOT_AVAILABLE",
        NOT_INITIALIZED to "NOT_INITIALIZED",
        NO_PROFILE_SELECTED to "NO_PROFILE_SELECTED",
        TIMEOUT to "TIMEOUT",
        NETWORK_ERROR to "NETWORK_ERROR",
        FEATURE_DISABLED to "FEATURE_DISABLED",
    )

    /** The name of [code], or the code itself for a code that has no name here. */
    @JvmStatic
    fun getErrorString(code: Int): String = names[code] ?: code.toString()
}
