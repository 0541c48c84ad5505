package com.netflix.games.performance.crashreporting

/** What a crash report is tagged with: the reporter id, the game app, the SDK, the device and the player. */
data class CrashReporterConfig(
    val crashReporterId: String,
    val packageName: String,
    val versionName: String?,
    val versionCode: Long,
    val sdkVersion: String,
    val androidApi: String,
    val playerId: String?,
    val isForeground: Boolean,
)
