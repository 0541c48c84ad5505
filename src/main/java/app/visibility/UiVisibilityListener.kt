package app.visibility

/** Told when the SDK's own UI comes over the game and when it leaves it. */
interface UiVisibilityListener {
    fun onNetflixUiVisible()

    fun onNetflixUiHidden()
}
