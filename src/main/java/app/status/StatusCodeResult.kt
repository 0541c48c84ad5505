package app.status

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status

/** A [Status] made from a [StatusCode]; a message for the player goes in [debugMessage]. */
open class StatusCodeResult(statusCode: StatusCode) : Status(statusCode)
