package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.android.app.Status

/** What a reCAPTCHA attempt hands back to sign-in. */
object RecaptchaManager {
    /** The token, or the status code (as text) of why there is none; the time it took; the status to report. */
    data class RecaptchaResponse(
        val token: String?,
        val status: String?,
        val elapsedTime: Int,
        val errorCodeForErrorReporting: Status,
    )

    fun interface RecaptchaResponseCallback {
        fun onRecaptchaResponse(response: RecaptchaResponse)
    }
}
