package app.achievements

import achievements3.AchievementsRepoImpl
import android.content.Context
import app.notifications.PrideLioAgent
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.nfgsdk.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The game-play session the notifications belong to. */
class GamePlaySession(val id: String)

/** Raises a notification for each achievement the player unlocks from now on. */
class AchievementsAgentRegistration(private val repo: AchievementsRepoImpl, val session: GamePlaySession) : PrideLioAgent {
    override fun notifications(context: Context): Flow<String> = flow {
        var known: Set<String>? = null
        repo.observeAchievements().collect { achievements ->
            val unlocked = achievements.filter { it.status is AchievementStatus.Unlocked }
            unlocked.filter { known != null && it.id !in known!! }
                .forEach { emit(context.getString(R.string.notification_achievement_unlocked, it.title)) }
            known = unlocked.map { it.id }.toSet()
        }
    }
}
