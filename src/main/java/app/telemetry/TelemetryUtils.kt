package app.telemetry

import android.content.Context
import com.netflix.games.Error
import com.netflix.mediaclient.util.NetworkUtils

/** What the telemetry events say about the device's network and a call's error. */
object TelemetryUtils {
    fun isNetworkAvailable(context: Context): Boolean = NetworkUtils.isConnected(context)

    fun errorCode(error: Error?): Int? = error?.code

    fun errorMessage(error: Error?): String? = error?.message
}
