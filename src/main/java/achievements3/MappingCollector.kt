package achievements3

import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import kotlinx.coroutines.flow.FlowCollector

/** Hands each list of entries on to [collector] as achievements. */
class MappingCollector(
    private val collector: FlowCollector<List<Achievement>>,
    private val repository: AchievementsRepoImpl,
) : FlowCollector<List<AchievementEntry>> {
    override suspend fun emit(value: List<AchievementEntry>) {
        collector.emit(value.map { AchievementsRepoImpl.toAchievement(it) })
    }
}
