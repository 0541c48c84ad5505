/*
 * Reacts to display changes by re-running the web view's safe-area setup and then logging the
 * display cutout insets, converted from pixels to density-independent units. It reads the web
 * view, root view and resources through the activity it was built with, and only onDisplayChanged
 * does any work.
 */
package com.netflix.games.social.ui.webview

import android.graphics.Insets
import android.hardware.display.DisplayManager
import android.os.Build
import com.netflix.mediaclient.Log
import kotlin.math.max
import kotlin.math.roundToInt

/*
  Handles insets when display changes
  -- Set up WebView insets
   -- Log insets values
*/
class DisplayInsetsListener(private val activity: SocialWebViewActivity) : DisplayManager.DisplayListener {
    override fun onDisplayChanged(displayId: Int) {
        // The safe-area setup runs on every change, even below API 29, where all four logged
        // insets stay zero.
        activity.webView.setUpSafeArea()
        var insetTop = 0
        var insetRight = 0
        var insetBottom = 0
        var insetLeft = 0

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val displayCutout = activity.rootView.display?.cutout
            displayCutout?.let { dc ->
                val waterfallInsets = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    dc.waterfallInsets
                } else {
                    // Before API 30 there are no waterfall insets, so the zero Insets leave each
                    // safe inset as the larger value.
                    Insets.NONE
                }

                with(activity.resources.displayMetrics.density) {
                    // Each side takes the larger of the safe inset and the waterfall inset,
                    // divides it by density and rounds it; for example, 96 px at density 3.0 logs
                    // as 32.
                    insetLeft = (max(dc.safeInsetLeft, waterfallInsets.left) / this).roundToInt()
                    insetRight = (max(dc.safeInsetRight, waterfallInsets.right) / this).roundToInt()
                    insetTop = (max(dc.safeInsetTop, waterfallInsets.top) / this).roundToInt()
                    insetBottom = (max(dc.safeInsetBottom, waterfallInsets.bottom) / this).roundToInt()
                }
            }
        }
        Log.d(
            SocialWebViewActivity.logTag,
            "insets top $insetTop right $insetRight bottom $insetBottom left$insetLeft"
        )
    }

    override fun onDisplayAdded(displayId: Int) { }

    override fun onDisplayRemoved(displayId: Int) { }
}
