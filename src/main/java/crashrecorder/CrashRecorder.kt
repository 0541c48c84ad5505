package crashrecorder

import com.netflix.mediaclient.Log

/** Records exceptions that the SDK handled, so that they show in its log. */
object CrashRecorder {
    private const val TAG = "nf_CrashRecorder"

    @JvmStatic
    fun recordHandledException(throwable: Throwable) {
        Log.errorWithThrowable(TAG, "handled exception", throwable)
    }
}
