package visibility

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

/** The game app is in the foreground while one of its activities is started; told by the application's lifecycle. */
class ActivityVisibilityProvider(application: Application) : AppVisibilityProvider, Application.ActivityLifecycleCallbacks {
    private var started = 0
    private val listeners = CopyOnWriteArrayList<AppForegroundListener>()

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun isForeground(): Boolean = started > 0

    override fun registerListener(listener: AppForegroundListener) {
        listeners.add(listener)
    }

    override fun onActivityStarted(activity: Activity) {
        if (started++ == 0) listeners.forEach { it.onForeground(AppVisibilityEvent(true)) }
    }

    override fun onActivityStopped(activity: Activity) {
        if (--started == 0) listeners.forEach { it.onBackground(AppVisibilityEvent(false)) }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
