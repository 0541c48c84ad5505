package com.netflix.games.social.ui.webview

import android.os.Looper
import android.view.Display
import app.social.webbridge.SingletonWebView
import app.social.webbridge.SocialWebBridge
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDisplayManager

/** The social web view's screen: the shared web view in it, its safe area, the web app's close request and back. */
@RunWith(RobolectricTestRunner::class)
class SocialWebViewActivityTest {
    private fun safeAreaSet(webView: SingletonWebView) = shadowOf(webView).lastEvaluatedJavascript.contains("--android-safe-area-inset-top")

    @Test
    fun theWebViewFillsTheScreenFollowsTheDisplayAndClosesWhenTheWebAppAsks() {
        val activity = Robolectric.buildActivity(SocialWebViewActivity::class.java).setup().get()
        val webView = SingletonWebView.getInstance(activity)
        assertSame(webView, activity.rootView.getChildAt(0))
        assertTrue(safeAreaSet(webView))

        webView.evaluateJavascript("void 0", null)
        ShadowDisplayManager.changeDisplay(Display.DEFAULT_DISPLAY, "w400dp-h700dp")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(safeAreaSet(webView))

        SocialWebBridge.getInstance().closeWebView()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backLeavesTheScreenWhenTheWebViewCannotGoBack() {
        val activity = Robolectric.buildActivity(SocialWebViewActivity::class.java).setup().get()
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
