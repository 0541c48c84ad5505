/*
 * Carries the outcome of listing achievements: a Success is fixed to OK, and a Failure has a
 * status and by default no entries. Callers can read both fields without checking the subtype.
 */
package achievements2

import com.netflix.games.progression.achievements.db.AchievementEntry
import status.AchievementCallStatus

sealed interface AchievementListResult {
    val status: AchievementCallStatus
    val achievements: List<AchievementEntry>?

    data class Success(override val achievements: List<AchievementEntry>?) : AchievementListResult {
        override val status: AchievementCallStatus = AchievementCallStatus.OK
    }

    data class Failure(
        override val status: AchievementCallStatus,
        override val achievements: List<AchievementEntry>? = null,
    ) : AchievementListResult
}
