package render

import android.app.Activity
import com.netflix.cl.Logger
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

/** Reports that a screen finished rendering, and how, to client logging. */
object RenderReporter {
    data class RenderCompleted(val screen: String, val reason: RenderCompletionReason)

    @JvmStatic
    fun reportRenderCompleted(activity: Activity, reason: RenderCompletionReason) =
        Logger.logEvent(RenderCompleted(activity.javaClass.simpleName, reason))
}
