package app.logging

import app.logger.SdkLogger

/** Writes a service's log lines to its logger. */
object ServiceLog {
    @JvmStatic
    fun info(logger: SdkLogger, tag: String, msg: String) = logger.info(tag, msg)

    @JvmStatic
    fun error(logger: SdkLogger, tag: String, msg: String) = logger.error(tag, msg)
}
