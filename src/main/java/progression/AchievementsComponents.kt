package progression

import achievements.AchievementEventLogger
import achievements2.AchievementsRepository
import android.content.Context
import androidx.room.Room
import app.config.SdkConfigSource
import com.netflix.games.progression.achievements.db.AchievementsDao
import com.netflix.games.progression.achievements.db.AchievementsDatabase
import com.netflix.mediaclient.service.user.UserAgent
import repository.AchievementsSource

/**
 * What the achievements repository works from: the platform's context, user agent and SDK config, the achievements
 * kept on the device and the server's achievements client.
 */
class AchievementsComponents(
    val context: Context,
    val userAgent: UserAgent?,
    val config: SdkConfigSource?,
) : AchievementsSource {
    val dao: AchievementsDao =
        Room.databaseBuilder(context, AchievementsDatabase::class.java, "achievements_db").build().achievementsDao()

    val syncService = AchievementsRepository(AchievementEventLogger())
}
