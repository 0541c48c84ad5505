package com.netflix.games.social.ui.webview

import com.netflix.mediaclient.Log
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
  Utility to handle back navigation behavior in SocialWebViewActivity

  WebView back behavior:
  -- If WebView can navigate backward in its history, the WebView goes back one step
  -- If the WebView can't go back, the activity requests the OnBackPressedDispatcher handle
       the back navigation (normal behavior)
 */
private class WebViewBackNavigationLambda(
    private val activity: SocialWebViewActivity
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is never used. Whether back stays in the WebView depends only on the WebView's own
     * history.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // canGoBackOrForward(-1) checks for one step back.
        if (!activity.webView.canGoBackOrForward(-1)) {
            Log.d(SocialWebViewActivity.logTag, "WebView can not go back activity handles")
            // Hand off to the dispatcher so the activity's regular back handling runs.
            activity.onBackPressedDispatcher.onBackPressed()
        } else {
            Log.d(SocialWebViewActivity.logTag, "WebView can go back, go back one step")
            activity.webView.goBack()
        }
    }
}

/** Goes back one step in the web view's history, or hands back to the activity's back handling. */
internal fun SocialWebViewActivity.navigateBack() = lifecycleScope.launch(block = WebViewBackNavigationLambda(this))
