/*
 * Declares the two calls that report a finished achievement action, one for a single unlock and
 * one for a list fetch; metadata defaults to null so callers may leave it out.
 */
package achievements

import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.games.progression.achievements.Achievement
import status.AchievementCallStatus

/**
 * Logs the results of achievement actions.
 */
interface AchievementLogger {
    fun logUnlockAchievementEnded(
        status: AchievementCallStatus,
        achievementName: String,
        trackId: Int,
        isDelta: Boolean,
        metadata: AchievementMetadata? = null,
    )

    fun logGetAchievementsEnded(
        status: AchievementCallStatus,
        achievements: List<Achievement>?,
        isFullGet: Boolean,
        metadata: AchievementMetadata? = null,
    )
}
