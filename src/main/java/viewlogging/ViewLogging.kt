package viewlogging

import android.app.Activity
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView

/** What a screen's views are logged with: the game play session. */
data class ViewLoggingData(val gamePlaySessionId: String)

/** A view of [view] shown ([shown]) or dismissed in [activity], in a session. */
data class ViewLogged(val view: AppView, val activity: String, val gamePlaySessionId: String, val shown: Boolean)

fun ViewLoggingData.logView(activity: Activity, view: AppView) =
    Logger.logEvent(ViewLogged(view, activity.javaClass.simpleName, gamePlaySessionId, true))

fun ViewLoggingData.logViewOnDismiss(activity: Activity, view: AppView) =
    Logger.logEvent(ViewLogged(view, activity.javaClass.simpleName, gamePlaySessionId, false))
