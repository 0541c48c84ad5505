package w2

/** Bandwidth limits a preference picks by [entry], in [bitsPerSecond]; -1 for none. */
enum class BandwidthLimit(val entry: Int, val bitsPerSecond: Long) {
    UNLIMITED(0, -1L);

    companion object {
        fun find(entry: Int): BandwidthLimit = entries.firstOrNull { it.entry == entry } ?: UNLIMITED
    }
}
