package identityflow

import identitycore.Achievement2

/** A handle suggested for the player, when [status] is [Achievement2.Success]. */
data class LockedAchievementAdapter(val status: Achievement2, val handle: String? = null)
