package com.netflix.games.social.ui.webview

import android.content.Intent
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import app.social.webbridge.SingletonWebView
import app.social.webbridge.SocialWebBridge
import app.social.webbridge.ViewListener
import logging.LogTag

/** The screens' name of the shared social web view. */
typealias SingletonSocialWebView = SingletonWebView

/**
 * Shows the shared social web view full screen: its safe area follows the display's cutout, back goes back in the
 * web view's history first, and the web app's requests to close or go back to the game end the screen.
 */
class SocialWebViewActivity : ComponentActivity(), ViewListener {
    companion object : LogTag("nf_SocialWebViewActivity")

    lateinit var webView: SingletonSocialWebView
        private set
    lateinit var rootView: FrameLayout
        private set
    private val displayListener = DisplayInsetsListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = SingletonWebView.getInstance(this)
        (webView.parent as? ViewGroup)?.removeView(webView)
        rootView = FrameLayout(this).apply { addView(webView) }
        setContentView(rootView)
        webView.setUpSafeArea()
        getSystemService(DisplayManager::class.java)!!.registerDisplayListener(displayListener, null)
        SocialWebBridge.getInstance().viewListeners.add(this)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // off while the web view decides, so that the activity's own back handling can run
                isEnabled = false
                navigateBack()
                isEnabled = true
            }
        })
    }

    override fun onDestroy() {
        SocialWebBridge.getInstance().viewListeners.remove(this)
        getSystemService(DisplayManager::class.java)!!.unregisterDisplayListener(displayListener)
        rootView.removeView(webView)
        super.onDestroy()
    }

    override fun onClose() = finish()

    override fun onGoToGame() = finish()

    override fun onOpenUrl(url: String, useExternalBrowser: Boolean) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    override fun onViewReady() {}
}
