package app.errors

/** The SDK's client-logging handle that error and crash reporting are built with. */
open class ClLoggerBase

class ClLogger : ClLoggerBase()
