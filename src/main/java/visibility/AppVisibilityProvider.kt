package visibility

/** Knows whether the game app is in the foreground and tells its listeners when that changes. */
interface AppVisibilityProvider {
    fun isForeground(): Boolean

    fun registerListener(listener: AppForegroundListener)
}
