package com.netflix.games.progression.achievements.uiInfra.api.models

import java.util.Date
import status.LockedState

/** Whether an achievement is locked ([b_2]) or unlocked ([c_2]). */
sealed class AchievementStatus {
    data class b_2(val lockedState: LockedState, val hidden: Boolean) : AchievementStatus()

    data class c_2(val unlockedAt: Date?, val seen: Boolean) : AchievementStatus()
}
