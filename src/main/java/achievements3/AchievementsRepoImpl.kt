/*
 * Implements AchievementsRepo on top of optional components. Each call casts the stored source
 * back to AchievementsComponents and builds a fresh list or count fetcher from its context, user
 * agent, DAO, config and sync service. When the components are null, every method falls back to an
 * empty list or a zero count, or does nothing. The list and filtered paths convert entries with
 * toAchievement. The observed path instead wraps the DAO flow in MappingFlow together with this
 * repository.
 */
package achievements3

import com.netflix.games.NetflixResult
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus

import progression.AchievementsComponents
import progression.AchievementTimestamps

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

import storage.AchievementFlags

import usecases.AchievementCountFetcher
import usecases.AchievementListFetcher

import repository.AchievementFilter
import repository.AchievementsSource

import status.LockedState

class AchievementsRepoImpl(components: AchievementsComponents?) : AchievementsRepo {

    /**
     * Holds the constructor's components typed as AchievementsSource. The casts below succeed
     * because the stored value is that components instance or null.
     */
    @JvmField
    val dataSource: AchievementsSource? = components

    override suspend fun fetchAchievements(): List<Achievement> =
        (dataSource as AchievementsComponents?)?.run {
            // fetch() may yield null, which, like absent components, ends in an empty list.
            AchievementListFetcher(context, userAgent, dao, config, syncService).fetch()
                ?.map { toAchievement(it) }
        } ?: emptyList()

    override fun observeCount(): Flow<AchievementCount> =
        (dataSource as AchievementsComponents?)?.run {
            AchievementCountFetcher(context, userAgent, dao, config).countFlow()
        } ?: flowOf(AchievementCount(0, 0))

    override fun observeAchievements(): Flow<List<Achievement>> =
        (dataSource as AchievementsComponents?)?.run {
            // The fetcher is created, but the entries are observed straight from the DAO.
            AchievementListFetcher(context, userAgent, dao, config, syncService)
            val profileGuid = userAgent?.currentProfileGuid
            // Without a current profile the result is a single empty list, and the DAO is not
            // queried.
            val entries = if (profileGuid != null) dao.observe(profileGuid) else flowOf(emptyList<AchievementEntry>())
            entries?.let { MappingFlow(it, this@AchievementsRepoImpl) }
        } ?: flowOf(emptyList())

    /**
     * onStart runs a full fetch before the count flow is collected, and does so on every
     * collection. Its list is dropped, and an error it throws fails the flow.
     */
    override fun observeAchievementCount(): Flow<NetflixResult<AchievementCount>> = observeCount().onStart { fetchAchievements() }.map { NetflixResult.withData(it) }

    override fun observeAchievements(filter: AchievementFilter): Flow<List<Achievement>> =
        (dataSource as AchievementsComponents?)?.run {
            AchievementCountFetcher(context, userAgent, dao, config).achievementsFlow(filter)
                ?.map { entries -> entries.map { toAchievement(it) } }
        } ?: flowOf(emptyList())

    override suspend fun markRead(list: ArrayList<AchievementEntry>) {
        (dataSource as AchievementsComponents?)?.run {
            // The given entries are updated with the current time taken from
            // AchievementTimestamps.
            AchievementListFetcher(context, userAgent, dao, config, syncService)
                .update(list, AchievementTimestamps.now(context))
        }
    }

    companion object {
        /**
         * The locked flag decides the third and fourth arguments: d and f when locked, e and g
         * otherwise, with null text turned into an empty string. Locked entries carry only the
         * hidden flag. Unlocked ones carry h converted to a date (null when h is null) and the
         * seen flag.
         */
        @JvmStatic
        fun toAchievement(achievementEntry: AchievementEntry): Achievement =
            Achievement(
                achievementEntry.achievementId,
                achievementEntry.title.orEmpty(),
                if (AchievementFlags.isLocked(achievementEntry.flags)) achievementEntry.d.orEmpty()
                else achievementEntry.e.orEmpty(),
                if (AchievementFlags.isLocked(achievementEntry.flags)) achievementEntry.f
                else achievementEntry.g,
                if (AchievementFlags.isLocked(achievementEntry.flags)) {
                    AchievementStatus.Locked(LockedState.DEFAULT, AchievementFlags.isHidden(achievementEntry.flags))
                } else {
                    AchievementStatus.Unlocked(
                        achievementEntry.h?.let { AchievementTimestamps.toDate(it) },
                        AchievementFlags.isSeen(achievementEntry.flags),
                    )
                },
            )
    }
}
