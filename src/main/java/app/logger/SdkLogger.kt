package app.logger

import com.netflix.mediaclient.Log

/** The log that the SDK's services write to. */
open class SdkLogger {
    open fun info(tag: String, msg: String) {
        Log.info(tag, msg)
    }

    open fun error(tag: String, msg: String) {
        Log.error(tag, msg)
    }
}
