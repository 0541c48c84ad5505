package visibility

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.visibility.UiVisibilityListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The game app is in the foreground while one of its activities is started, the SDK's UI is over the game while one
 * of the SDK's screens (its classes are under com.netflix) is; told by the application's lifecycle.
 */
class ActivityVisibilityProvider(application: Application) : AppVisibilityProvider, Application.ActivityLifecycleCallbacks {
    private var started = 0
    private var sdkScreens = 0
    private val listeners = CopyOnWriteArrayList<AppForegroundListener>()
    private val uiListeners = CopyOnWriteArrayList<UiVisibilityListener>()

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun isForeground(): Boolean = started > 0

    override fun registerListener(listener: AppForegroundListener) {
        listeners.add(listener)
    }

    override fun registerUiListener(listener: UiVisibilityListener) {
        uiListeners.add(listener)
    }

    private fun isSdkScreen(activity: Activity) = activity.javaClass.name.startsWith("com.netflix.")

    override fun onActivityStarted(activity: Activity) {
        if (started++ == 0) listeners.forEach { it.onForeground(AppVisibilityEvent(true)) }
        if (isSdkScreen(activity) && sdkScreens++ == 0) uiListeners.forEach { it.onNetflixUiVisible() }
    }

    override fun onActivityStopped(activity: Activity) {
        if (--started == 0) listeners.forEach { it.onBackground(AppVisibilityEvent(false)) }
        if (isSdkScreen(activity) && --sdkScreens == 0) uiListeners.forEach { it.onNetflixUiHidden() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
