/*
 * Turns the outcomes of achievement calls into analytics events and hands each one to the static
 * Logger.logEvent, so no state is kept between calls apart from the companion's key table. The two
 * overrides serve the AchievementLogger interface, while logError, logDelayedDelivery and
 * logSummarizeAchievements are called directly on this class. Every event carries
 * NetflixPlatformProvider.gamePlaySessionId as read at the moment of logging, and a call status is
 * reported by its enum name.
 */
package achievements

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.AchievementDelayedDelivery
import com.netflix.cl.model.event.discrete.game.mobile.AchievementError
import com.netflix.cl.model.event.discrete.game.mobile.AchievementEventEnd
import com.netflix.cl.model.event.discrete.game.mobile.SummarizeAchievementsCache
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.AchievementDbRecord
import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import model.AchievementFlags
import status.AchievementCallStatus

/**
 * Logs achievement events through the CL [Logger].
 */
class AchievementEventLogger : AchievementLogger {
    /**
     * Wraps the caught exception in a new Exception whose message falls back to the status name
     * when the original has none, so the stack trace text always names the failure and still shows
     * the original as its cause. A null external ID yields an empty ID array rather than an array
     * holding null.
     */
    fun logError(
        status: AchievementCallStatus,
        action: AchievementActionType,
        achievementExternalId: String?,
        exception: Exception,
    ) {
        Logger.logEvent(
            AchievementError(
                action,
                0L,
                status.name,
                arrayOf(achievementExternalId).filterNotNull().toTypedArray(),
                0L,
                0L,
                null,
                ErrorType.achievementsApi,
                ErrorDetails(
                    status.name,
                    status.code.toString(),
                    null,
                    Log.stackTraceToString(
                        Exception(
                            exception.message
                                ?: status.name,
                            exception,
                        ),
                    ),
                    null,
                ),
                NetflixPlatformProvider.gamePlaySessionId,
            ),
        )
    }

    /**
     * The single unlocked name is sent as a one-element array, and the Int track ID is widened to
     * Long.
     */
    override fun logUnlockAchievementEnded(
        status: AchievementCallStatus,
        achievementName: String,
        trackId: Int,
        isDelta: Boolean,
        metadata: AchievementMetadata?,
    ) {
        Logger.logEvent(
            AchievementEventEnd(
                isDelta,
                trackId.toLong(),
                status.name,
                arrayOf(achievementName),
                AchievementActionType.achievementUnlock,
                metadata,
                null,
                NetflixPlatformProvider.gamePlaySessionId,
            ),
        )
    }

    /**
     * A null list gives a null name array, while an empty list gives an empty one; the slot that
     * carries the track ID on unlock is 0 here.
     */
    override fun logGetAchievementsEnded(
        status: AchievementCallStatus,
        achievements: List<Achievement>?,
        isFullGet: Boolean,
        metadata: AchievementMetadata?,
    ) {
        Logger.logEvent(
            AchievementEventEnd(
                isFullGet,
                0L,
                status.name,
                achievements?.map { it.name }?.toTypedArray(),
                AchievementActionType.listAchievements,
                metadata,
                null,
                NetflixPlatformProvider.gamePlaySessionId,
            ),
        )
    }

    /**
     * Reports late deliveries, always tagged as achievementUnlock; the HTTP status is widened to
     * Long and the response code passes through as text.
     */
    fun logDelayedDelivery(
        httpResponseCode: Int,
        responseCode: String,
        achievements: List<String>,
        metadata: AchievementMetadata?,
    ) {
        Logger.logEvent(
            AchievementDelayedDelivery(
                httpResponseCode.toLong(),
                responseCode,
                achievements.toTypedArray(),
                AchievementActionType.achievementUnlock,
                metadata,
                null,
                NetflixPlatformProvider.gamePlaySessionId,
            ),
        )
    }

    /**
     * Each entry's packed flags are unpacked by AchievementFlags.decoder into progress,
     * percentage, SDK version and reset date, and the nullable numeric fields default to 0.
     */
    fun logSummarizeAchievements(achievementEntries: List<AchievementEntry>) {
        val achievements =
            achievementEntries.map { entry ->
                AchievementDbRecord(
                    AchievementFlags.decoder.userProgress(entry.flags),
                    entry.j ?: 0L,
                    entry.profileGuid,
                    entry.i ?: 0L,
                    AchievementFlags.decoder.highestSdkVersion(entry.flags),
                    entry.h ?: 0L,
                    AchievementFlags.decoder.progressPercentage(entry.flags),
                    entry.achievementId,
                    AchievementFlags.decoder.resetDate(entry.flags),
                )
            }
        Logger.logEvent(
            SummarizeAchievementsCache(
                achievements.toTypedArray(),
                NetflixPlatformProvider.gamePlaySessionId,
            ),
        )
    }

    /**
     * keyTable is shared by every decode call and is filled on the first one only.
     */
    companion object {
        @JvmField
        var keyTable: CharArray? = null

        /**
         * Decodes a string by XOR-ing each character with a lazily generated key table.
         */
        @JvmStatic
        fun decode(s: String): String {
            var seed = 3
            val table = keyTable
            var index = 0
            if (table == null) {
                keyTable = CharArray(32767)
                for (position in 0 until 32767) {
                    // The sum is never negative, so the modulo keeps each key in 0..62, and the
                    // same 32767 keys come out on every run.
                    seed = (seed + (seed xor position) + 102) % 63
                    keyTable!![position] = seed.toChar()
                }
            }
            val result = CharArray(s.length)
            val chars = s.toCharArray()
            while (index < s.length) {
                // The result array starts at zero, so each output char is just the input char
                // XORed with the key at its index; running decode on its own output gives back the
                // input.
                result[index] = (result[index].code + (chars[index].code xor keyTable!![index].code)).toChar()
                index++
            }
            return String(result)
        }
    }
}
