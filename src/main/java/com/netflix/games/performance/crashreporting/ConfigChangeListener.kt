package com.netflix.games.performance.crashreporting

/** Told each time the crash reporter's config changes (app to fore- or background, a new player). */
fun interface ConfigChangeListener {
    fun onConfigChanged(config: CrashReporterConfig)
}
