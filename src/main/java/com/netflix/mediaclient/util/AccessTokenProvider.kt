package com.netflix.mediaclient.util

import android.content.Context
import app.schema.TokenScope
import auth.autologin.AutoLoginTokenFetcher
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent

/** The token that signs the social web app in: a web-view auto-login token of the signed-in user, "" without one. */
object AccessTokenProvider {
    suspend fun fetch(context: Context): String {
        val userAgent = NetflixPlatformProvider.getNetflixPlatform()?.serviceLocator?.getAgent(UserAgent::class.java) ?: return ""
        return AutoLoginTokenFetcher(userAgent, TokenScope.WEBVIEW_MOBILE_GAME).fetchToken().token ?: ""
    }
}
