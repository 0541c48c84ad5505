package com.netflix.mediaclient.util

import android.annotation.SuppressLint
import android.net.Uri
import android.webkit.WebSettings

/** Builds the links to the maker's web pages that the SDK opens, and sets up the web view that shows them. */
object UrlBuilder {
    /** Adds each given value to [requestedUrl] as a query parameter; [autoLogin] marks a link that signs in with [token]. */
    @JvmStatic
    @JvmOverloads
    fun build(
        requestedUrl: String,
        token: String? = null,
        esn: String? = null,
        autoLogin: Boolean = false,
        langTag: String? = null,
        source: String? = null,
    ): String {
        val builder = Uri.parse(requestedUrl).buildUpon()
        token?.let { builder.appendQueryParameter("token", it) }
        esn?.let { builder.appendQueryParameter("esn", it) }
        if (autoLogin) builder.appendQueryParameter("autologin", "true")
        langTag?.let { builder.appendQueryParameter("lang", it) }
        source?.let { builder.appendQueryParameter("source", it) }
        return builder.build().toString()
    }

    /** The SDK's web pages run scripts and keep local storage. */
    @SuppressLint("SetJavaScriptEnabled")
    @JvmStatic
    fun configure(settings: WebSettings) {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }
}
