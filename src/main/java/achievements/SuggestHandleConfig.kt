package achievements

/** When the suggest-handle button is first offered: after [delayMillis]. */
fun interface SuggestHandleConfig {
    fun delayMillis(): Long
}
