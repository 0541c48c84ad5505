package errors

import android.content.Context
import app.status.StatusCodeResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.msl.MslException
import java.io.IOException

/** Told of MSL failures. */
interface ErrorHandler {
    fun report(code: StatusCode, error: Throwable?)
}

/** Turns MSL failures into statuses; the last one reported stands until MSL is ready again. */
open class ErrorReporter : ErrorHandler {
    override fun report(code: StatusCode, error: Throwable?) {
        Log.error(TAG, "MSL error $code: $error")
        lastReported = StatusCodeResult(code)
    }

    fun toStatus(error: Throwable): Status = StatusCodeResult(
        when (error) {
            is MslException -> StatusCode.MSL_ERROR
            is IOException -> StatusCode.NETWORK_ERROR
            else -> StatusCode.INIT_FAILED
        },
    )

    companion object {
        private const val TAG = "nf_msl_errors"

        @Volatile @JvmStatic var lastReported: Status? = null

        @JvmStatic
        fun onMslReady(context: Context) {
            lastReported = null
        }
    }
}
