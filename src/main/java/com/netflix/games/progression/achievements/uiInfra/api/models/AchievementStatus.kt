package com.netflix.games.progression.achievements.uiInfra.api.models

import java.util.Date
import status.LockedState

/** Whether an achievement is locked ([Locked]) or unlocked ([Unlocked]). */
sealed class AchievementStatus {
    data class Locked(val lockedState: LockedState, val hidden: Boolean) : AchievementStatus()

    data class Unlocked(val unlockedAt: Date?, val seen: Boolean) : AchievementStatus()
}
