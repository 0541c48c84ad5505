package com.netflix.games.progression.achievements.uiInfra.api

import com.netflix.games.NetflixResult
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import kotlinx.coroutines.flow.Flow
import repository.AchievementFilter

/** The current profile's achievements, kept on the device and refreshed from the server, for the SDK's screens. */
interface AchievementsRepo {
    /** Fetches the achievements from the server into the device's store and gives them. */
    suspend fun fetchAchievements(): List<Achievement>

    /** Unlocked and total achievements, again on each change of the store. */
    fun observeCount(): Flow<AchievementCount>

    /** All achievements, again on each change of the store. */
    fun observeAchievements(): Flow<List<Achievement>>

    /** The achievements that [filter] keeps, again on each change of the store. */
    fun observeAchievements(filter: AchievementFilter): Flow<List<Achievement>>

    /** Marks the entries read. */
    suspend fun markRead(list: ArrayList<AchievementEntry>)

    /** The count as a result, for the menu: the achievements are fetched from the server first, as [fetchAchievements] does. */
    fun observeAchievementCount(): Flow<NetflixResult<AchievementCount>>
}
