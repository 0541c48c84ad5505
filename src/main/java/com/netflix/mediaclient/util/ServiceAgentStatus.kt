package com.netflix.mediaclient.util

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.netflix.mediaclient.ui.auth.RecaptchaRequestHandler

/**
 * Whether the device's service agent (Google Play services, which sign-in's reCAPTCHA runs on) is installed, recent
 * enough and available. The player is told once per run when it is not ([checked]).
 */
class ServiceAgentStatus(
    val isInstalled: Boolean,
    val isRecentEnough: Boolean,
    val isAvailable: Boolean,
) {
    val required = true

    var checked: Boolean
        get() = checkedOnce
        set(value) {
            checkedOnce = value
        }

    companion object {
        @Volatile
        private var checkedOnce = false

        @JvmStatic
        fun current(context: Context): ServiceAgentStatus {
            val version = try {
                PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(RecaptchaRequestHandler.packageName, 0))
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
            return ServiceAgentStatus(
                version != null,
                version != null && version >= RecaptchaRequestHandler.MIN_RECAPTCHA_V3_VERSION,
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS,
            )
        }
    }
}
