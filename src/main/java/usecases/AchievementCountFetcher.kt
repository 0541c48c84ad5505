package usecases

import android.content.Context
import app.config.SdkConfigSource
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementsDao
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import model.AchievementFlags
import repository.AchievementFilter

/** The current profile's achievements on the device, counted or filtered, again on each change. */
class AchievementCountFetcher(
    private val context: Context,
    private val userAgent: UserAgent?,
    private val dao: AchievementsDao,
    private val config: SdkConfigSource?,
) {
    fun countFlow(): Flow<AchievementCount> =
        entries().map { list -> AchievementCount(list.count { !AchievementFlags.isLocked(it.flags) }, list.size) }

    fun achievementsFlow(filter: AchievementFilter): Flow<List<AchievementEntry>> =
        entries().map { list -> list.filter { AchievementFlags.isLocked(it.flags) == (filter == AchievementFilter.LOCKED) } }

    private fun entries(): Flow<List<AchievementEntry>> =
        userAgent?.currentProfileGuid?.let { dao.observe(it) } ?: flowOf(emptyList())
}
