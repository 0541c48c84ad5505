package com.netflix.mediaclient.util

/** Whether the app runs under the instrumentation test runner; null until looked up. */
object TestRunnerDetector {
    @JvmField
    var isUnderTest: Boolean? = null
}
