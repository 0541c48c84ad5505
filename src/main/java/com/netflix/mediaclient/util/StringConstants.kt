package com.netflix.mediaclient.util

/** String helpers and the separator put between a message and its error code. */
object StringConstants {
    const val SEPARATOR = "\n\n"

    @JvmStatic
    fun isEmpty(s: String?): Boolean = s.isNullOrEmpty()

    @JvmStatic
    fun isNullOrEmpty(s: String?): Boolean = s.isNullOrEmpty()
}
