package w2

/** Bandwidth limits a preference picks by [entry]; [timeout] is in bits per second, -1 for none. */
enum class Prefs(val entry: Int, val timeout: Long) {
    UNLIMITED(0, -1L);

    companion object {
        fun find(entry: Int): Prefs = entries.firstOrNull { it.entry == entry } ?: UNLIMITED
    }
}
