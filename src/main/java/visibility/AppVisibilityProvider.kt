package visibility

import app.visibility.UiVisibilityListener

/** Knows whether the game app is in the foreground and whether the SDK's UI covers it; tells its listeners of changes. */
interface AppVisibilityProvider {
    fun isForeground(): Boolean

    /** The same, as a property. */
    val isVisible: Boolean
        get() = isForeground()

    fun registerListener(listener: AppForegroundListener)

    fun registerUiListener(listener: UiVisibilityListener)
}
