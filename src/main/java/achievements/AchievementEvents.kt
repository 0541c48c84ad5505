package achievements

import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.games.progression.achievements.Achievement
import status.AchievementStatus2

/**
 * Logs the results of achievement actions.
 */
interface AchievementLogger {
    fun logUnlockAchievementEnded(
        status: AchievementStatus2,
        achievementName: String,
        trackId: Int,
        isDelta: Boolean,
        metadata: AchievementMetadata? = null,
    )

    fun logGetAchievementsEnded(
        status: AchievementStatus2,
        achievements: List<Achievement>?,
        isFullGet: Boolean,
        metadata: AchievementMetadata? = null,
    )
}
