/*
 * Keeps one process-wide WebView that hosts the social web page and talks to it in both
 * directions. Kotlin calls into window.webBridge.social through evaluateJavascript, and the page
 * calls back through the shared SocialWebBridge registered as nfandroid. getInstance builds the
 * view once, on the application context wrapped in a MutableContextWrapper. setupWebView loads the
 * page. init, goToFriendsList, goToPlayerCard and setUpSafeArea each build a script string, using
 * JSON text from toString where they need data, and evaluate it in the loaded page.
 */
package app.social.webbridge

import android.content.Context
import android.content.MutableContextWrapper
import android.graphics.Insets
import android.os.Build
import android.webkit.WebView
import json.JsonObjectBuilder
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.UrlBuilder
import kotlin.math.roundToInt
import logging.LogTag

class SingletonWebView(context: MutableContextWrapper) : WebView(context), WebBridge {

    companion object : LogTag("nf_SingletonWebView") {
        /**
         * Volatile reads plus the second null check inside the lock mean racing first callers all
         * get the same view.
         */
        @Volatile
        private var instance: SingletonWebView? = null

        @Synchronized
        @JvmStatic
        fun getInstance(context: Context): SingletonWebView =
            instance ?: synchronized(this) {
                // The application context stops the singleton from holding an Activity, and the
                // mutable wrapper lets the base context be replaced later without rebuilding the
                // view.
                instance ?: SingletonWebView(MutableContextWrapper(context.applicationContext)).also { instance = it }
            }
    }

    init {
        Log.debug(logTag, "SingletonWebView init")
        settings.apply {
            UrlBuilder.configure(this)
        }
        webViewClient = SingletonWebViewClient(context)
        // A color of 0 is fully transparent, so whatever lies behind the view shows until the page
        // paints.
        setBackgroundColor(0)
        // Page scripts reach the shared bridge object under the name nfandroid.
        addJavascriptInterface(SocialWebBridge.getInstance(), "nfandroid")
    }

    override fun init(initConfig: InitConfig) {
        Log.debug(logTag, "initializedWebClient")
        // InitConfig.toString yields JSON, so the script becomes a call with an object literal as
        // its argument.
        val script = "window.webBridge.social.init($initConfig)"
        Log.debug(WebBridgeScripts.logTag, "getInitWebBridgeScript: $script")
        evaluateJavascript(script, null)
    }

    override fun setupWebView(url: String) {
        Log.debug(logTag, "setupWebView $url")
        loadUrl(url);
    }

    fun goToFriendsList() {
        Log.debug(logTag, "goToFriendsList")
        val script = "window.webBridge.social.openView(" + ViewRequest(
            view = ViewType.FRIENDS_LIST,
            params = null
        ) + ")"
        Log.debug(WebBridgeScripts.logTag, "getOpenFriendsListScript: $script")
        evaluateJavascript(script, null)
    }

    fun goToPlayerCard(playerId: String) {
        Log.debug(logTag, "goToPlayerCard $playerId")
        val params = JsonObjectBuilder()
        params.put(playerId, "playerId")
        // Unlike goToFriendsList, this passes a params object that carries the playerId.
        val script = "window.webBridge.social.openSocialActionSheet(" + ViewRequest(
            view = ViewType.ACTION_SHEET,
            params = params
        ) + ")"
        Log.debug(WebBridgeScripts.logTag, "getOpenSocialActionSheetScript: $script")
        evaluateJavascript(script, null)
    }

    fun setUpSafeArea() {
        Log.debug(logTag, "setUpSafeArea")

        var left = 0
        var right = 0
        var top = 0
        var bottom = 0

        // Cutout data exists only from Q and waterfall insets only from R, so older devices keep
        // every inset at 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            display?.cutout?.let {
                val waterfallInsets: Insets = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) it.waterfallInsets else Insets.NONE
                val density: Float = resources.displayMetrics.density

                // Converts pixels to dp for the CSS variables
                fun Int.toDp(): Int = (this / density).roundToInt()

                // Each side takes the larger of the safe and waterfall insets, then converts it to
                // dp. For example, 84 px at density 2.625 gives 32.
                left = (it.safeInsetLeft.coerceAtLeast(waterfallInsets.left)).toDp()
                right = (it.safeInsetRight.coerceAtLeast(waterfallInsets.right)).toDp()
                top = (it.safeInsetTop.coerceAtLeast(waterfallInsets.top)).toDp()
                bottom = (it.safeInsetBottom.coerceAtLeast(waterfallInsets.bottom)).toDp()
            }
        }

        Log.debug(logTag, "insets top $top right $right bottom $bottom left $left")

        // These values are dp numbers written with a px suffix into CSS variables that the page
        // can read.
        val commands: String = """
            document.documentElement.style.setProperty('--android-safe-area-inset-left', '${left}px');
            document.documentElement.style.setProperty('--android-safe-area-inset-right', '${right}px');
            document.documentElement.style.setProperty('--android-safe-area-inset-top', '${top}px');
            document.documentElement.style.setProperty('--android-safe-area-inset-bottom', '${bottom}px');
        """.trimIndent()

        evaluateJavascript(commands) { Log.debug(logTag, "done setting up safe area") }
    }

}
