/*
 * Carries the outcome of a single-achievement call: a Success always reports OK with a non-null
 * entry, while a Failure holds a status plus an optional entry and message.
 */
package achievements2

import com.netflix.games.progression.achievements.db.AchievementEntry
import status.AchievementCallStatus

sealed interface AchievementResult {
    val status: AchievementCallStatus
    val achievement: AchievementEntry?

    data class Success(override val achievement: AchievementEntry) : AchievementResult {
        override val status: AchievementCallStatus = AchievementCallStatus.OK
    }

    data class Failure(
        override val status: AchievementCallStatus,
        override val achievement: AchievementEntry? = null,
        val errorMessage: String? = null,
    ) : AchievementResult
}
