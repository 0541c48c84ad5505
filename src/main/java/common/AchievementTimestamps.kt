package common

import achievements.AchievementEventLogger
import achievements.AchievementLogger
import android.content.Context
import com.netflix.cl.model.game.AchievementActionType
import status.AchievementCallStatus
import java.time.Instant
import java.time.format.DateTimeParseException
import java.util.Date

/** The server's achievement times: ISO-8601 UTC text. */
object AchievementTimestamps {
    /** [utcTimestamp] in UTC milliseconds; text that is no timestamp is logged as an error and read as 0. */
    fun parse(
        utcTimestamp: String,
        actionType: AchievementActionType,
        achievementKey: String?,
        achievementCl: AchievementLogger,
    ): Long =
        try {
            Instant.parse(utcTimestamp).toEpochMilli()
        } catch (e: DateTimeParseException) {
            (achievementCl as? AchievementEventLogger)?.logError(AchievementCallStatus.ERROR_INTERNAL, actionType, achievementKey, e)
            0L
        }

    /** The device's time now, in UTC milliseconds. */
    fun now(context: Context): Long = System.currentTimeMillis()

    fun toDate(utcMs: Long): Date = Date(utcMs)
}
