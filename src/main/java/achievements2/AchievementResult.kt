package achievements2

import com.netflix.games.progression.achievements.db.AchievementEntry
import status.AchievementStatus2

/**
 * The status is always present. The entry may be absent only on failure.
 */
sealed interface AchievementResult {
    val status: AchievementStatus2
    val achievement: AchievementEntry?

    data class Success(override val achievement: AchievementEntry) : AchievementResult {
        // A success always reports OK, so callers can branch on status alone.
        override val status: AchievementStatus2 = AchievementStatus2.OK
    }

    data class Failure(
        override val status: AchievementStatus2,
        override val achievement: AchievementEntry? = null,
        val errorMessage: String? = null,
    ) : AchievementResult
}
