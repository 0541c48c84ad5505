package app.crashreport

/** The crash-reporting library that reports are handed to. */
interface ExternalCrashReporter {
    fun addAttribute(key: String, value: String)

    fun leaveBreadcrumb(message: String)

    fun logHandledException(throwable: Throwable)
}
