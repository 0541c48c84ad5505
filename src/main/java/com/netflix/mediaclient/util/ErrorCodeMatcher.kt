package com.netflix.mediaclient.util

object ErrorCodeMatcher {
    @JvmStatic
    fun matches(errorCode: Int, expected: Int): Boolean = errorCode == expected
}
