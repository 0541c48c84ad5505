package visibility

/** Knows whether the game app is in the foreground and tells its listeners when that changes. */
interface AppVisibilityProvider {
    fun isForeground(): Boolean

    /** The same, as a property. */
    val isVisible: Boolean
        get() = isForeground()

    fun registerListener(listener: AppForegroundListener)
}
