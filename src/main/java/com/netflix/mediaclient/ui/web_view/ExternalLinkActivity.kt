package com.netflix.mediaclient.ui.web_view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity

/** Shows a web page (privacy statement, help) inside the SDK. */
class ExternalLinkActivity : NetflixActivity() {
    override fun getUiScreen(): AppView? = intent.getStringExtra(EXTRA_VIEW)?.let(AppView::valueOf)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        intent.getStringExtra(EXTRA_URL)?.let(webView::loadUrl)
    }

    companion object {
        private const val EXTRA_URL = "url"
        private const val EXTRA_UCID = "ucid"
        private const val EXTRA_VIEW = "view"

        /** Opens [url] for the player [ucid] (none before sign-in). */
        @JvmStatic
        fun startActivity(activity: Activity, url: String, ucid: String?, view: AppView, sessionKey: String) {
            val intent = Intent(activity, ExternalLinkActivity::class.java)
                .putExtra(EXTRA_URL, url).putExtra(EXTRA_UCID, ucid).putExtra(EXTRA_VIEW, view.name)
            NetflixActivity.addNetflixActivitySessionKey(intent, sessionKey)
            activity.startActivity(intent)
        }
    }
}
