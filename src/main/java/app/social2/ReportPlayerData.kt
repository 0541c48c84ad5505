package app.social2

/**
 * Information needed to report a player.
 */
data class ReportPlayerData(val id: String, val optionIGH: Boolean, val optionIB: Boolean, val reason: String)
