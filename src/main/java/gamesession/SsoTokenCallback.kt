package gamesession

import com.netflix.mediaclient.android.app.Status

/** Told the single-sign-on token a request got, or the status its failure maps to. */
interface SsoTokenCallback {
    fun onSsoTokenError(status: Status)

    fun onSsoTokenReceived(ssoToken: String)
}
