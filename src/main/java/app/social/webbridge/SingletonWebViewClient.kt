package app.social.webbridge

import android.content.Context
import android.webkit.WebViewClient

/** The social web view's client: pages load in the view itself. */
class SingletonWebViewClient(context: Context) : WebViewClient()
