package usecases

import achievements.AchievementEventLogger
import achievements2.AchievementFetcher
import achievements2.AchievementsRepository
import android.content.Context
import app.config.SdkConfigSource
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementsDao
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.AchievementFlags

/** Refreshes the device's achievements of the current profile from the server, and marks them read. */
class AchievementListFetcher(
    private val context: Context,
    private val userAgent: UserAgent?,
    private val dao: AchievementsDao,
    private val config: SdkConfigSource?,
    private val syncService: AchievementsRepository,
) {
    /** The current profile's achievements from the server, now kept on the device; null when they could not be had. */
    suspend fun fetch(): List<AchievementEntry>? = withContext(Dispatchers.IO) {
        val profileGuid = userAgent?.currentProfileGuid ?: return@withContext null
        syncService.graphQLRepository = userAgent.graphQLRepository
        val entries = AchievementFetcher(profileGuid, syncService.graphQLRepository, syncService.achievementCl)
            .fetchAchievements().achievements ?: return@withContext null
        dao.replaceAll(profileGuid, entries)
        (syncService.achievementCl as? AchievementEventLogger)?.logSummarizeAchievements(entries)
        entries
    }

    /** Stamps the entries read at [now]. */
    suspend fun update(list: ArrayList<AchievementEntry>, now: Long) = withContext(Dispatchers.IO) {
        dao.updateReadState(list.map {
            it.copy(i = now, flags = AchievementFlags.create(AchievementFlags.isHidden(it.flags), AchievementFlags.isLocked(it.flags), true))
        })
    }
}
