package drm

import android.content.Context
import com.netflix.mediaclient.StatusCode

/** Advice after a local storage error: a device restart for the device's own stores, else a game restart. */
object RestartAdvice {
    @JvmField
    val restartChecker = RestartChecker()

    class RestartChecker {
        fun isDeviceRestartRecommended(context: Context?, error: StatusCode): Boolean = error in DEVICE_STORES
    }

    private val DEVICE_STORES = setOf(StatusCode.DISK_FULL, StatusCode.KEYSTORE_UNAVAILABLE, StatusCode.CRYPTO_FAILED, StatusCode.OUT_OF_MEMORY)
}
