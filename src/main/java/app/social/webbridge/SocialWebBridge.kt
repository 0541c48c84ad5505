/*
 * Receives calls from the page's JavaScript, which sees this object as nfandroid, and passes each
 * call on to registered listeners. View events go to viewListeners and bridge lifecycle events go
 * to bridgeListeners. JavaScript interface methods run off the main thread. closeWebView,
 * viewReady and webBridgeReady hop to the main thread through MainScope before notifying.
 * goToGame, openUrl and unrecoverableError notify on the calling thread.
 */
package app.social.webbridge

import android.webkit.JavascriptInterface
import com.netflix.mediaclient.Log
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import logging.LogTag

class SocialWebBridge : LogTag("nf_SocialWebBridge") {
    companion object BridgeCompanion {
        @Volatile
        private var instance: SocialWebBridge? = null

        @Synchronized
        @JvmStatic
        fun getInstance(): SocialWebBridge =
            instance ?: synchronized(this) {
                instance ?: SocialWebBridge().also { instance = it }
            }
    }

    /**
     * Set when webBridgeReady fires and never reset here, so code that registers late can still
     * check it.
     */
    var bridgeReady = false

    /**
     * Callers register by adding to these public lists directly.
     */
    val bridgeListeners = ArrayList<WebBridgeListener>()

    val viewListeners = ArrayList<ViewListener>()

    @JavascriptInterface
    fun closeWebView() {
        Log.debug(logTag, "closeWebView")
        MainScope().launch {
            viewListeners.forEach {
                it.onClose()
            }
        }
    }

    @JavascriptInterface
    fun goToGame() {
        Log.debug(logTag, "goToGame")
        viewListeners.forEach {
            it.onGoToGame()
        }
    }

    @JavascriptInterface
    fun openUrl(url: String, useExternalBrowser: Boolean) {
        viewListeners.forEach {
            it.onOpenUrl(url, useExternalBrowser)
        }
    }

    @JavascriptInterface
    fun unrecoverableError() {
        Log.debug(logTag, "unrecoverableError")
        bridgeListeners.forEach {
            it.onUnrecoverableError()
        }
    }

    @JavascriptInterface
    fun viewReady() {
        Log.debug(logTag, "viewReady")
        MainScope().launch {
            viewListeners.forEach {
                it.onViewReady()
            }
        }
    }

    @JavascriptInterface
    fun webBridgeReady() {
        Log.debug(logTag, "webBridgeReady")
        bridgeReady = true
        MainScope().launch {
            bridgeListeners.forEach {
                it.onWebBridgeReady()
            }
        }
    }
}
