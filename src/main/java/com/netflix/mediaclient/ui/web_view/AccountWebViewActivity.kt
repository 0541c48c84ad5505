package com.netflix.mediaclient.ui.web_view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.util.UrlBuilder

/** Shows the account's settings on the web, signed in through the auto-login token that its link carries. */
class AccountWebViewActivity : NetflixActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        UrlBuilder.configure(webView.settings)
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        intent.getStringExtra(EXTRA_URL)?.let(webView::loadUrl)
    }

    companion object {
        private const val EXTRA_URL = "url"

        @JvmStatic
        fun startActivity(activity: Activity, url: String, sessionKey: String) {
            val intent = Intent(activity, AccountWebViewActivity::class.java).putExtra(EXTRA_URL, url)
            NetflixActivity.addNetflixActivitySessionKey(intent, sessionKey)
            activity.startActivity(intent)
        }
    }
}
