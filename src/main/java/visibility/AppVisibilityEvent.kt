package visibility

/** The game app moving to the foreground or the background. */
class AppVisibilityEvent(val isForeground: Boolean)
