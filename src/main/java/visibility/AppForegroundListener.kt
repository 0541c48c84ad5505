package visibility

/** Told when the game app moves to the foreground or the background. */
interface AppForegroundListener {
    fun onForeground(appVisibilityEvent: AppVisibilityEvent)

    fun onBackground(appVisibilityEvent: AppVisibilityEvent)
}
