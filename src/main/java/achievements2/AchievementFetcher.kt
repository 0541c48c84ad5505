/*
 * Loads the selected profile's achievements through a GraphQL list query and turns each returned
 * node into an AchievementEntry. fetchAchievements checks for a profile, runs the query and passes
 * the response list to toResult. Apollo failures are mapped to a network or internal status and
 * logged before a Failure is returned. toResult reads each node's product type name to choose
 * between progression fields (start and completion times) and locked fields (the hidden flag),
 * then packs those flags and the detail fields into the entry. Every timestamp is parsed through
 * AchievementTimestamps with the logger, and any absent one becomes 0.
 */
package achievements2

import achievements.AchievementEventLogger
import achievements.AchievementLogger
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import status.AchievementCallStatus
import common.AchievementTimestamps
import model.AchievementFlags
import model.AchievementType
import app.graphql.queries.AchievementNode
import app.graphql.queries.ListAchievementsData
import app.graphql.queries.ListAchievementsQuery
import app.schema.NgpAchievementLockedType
import app.schema.NgpAchievementUnlockedType

class AchievementFetcher(
    val profileId: String?,
    val graphQLRepository: GraphQLRepository,
    val achievementCl: AchievementLogger,
) {
    /**
     * A null profile or any ApolloException gives a Failure instead of a throw; exceptions of
     * other types are not caught here and reach the caller.
     */
    suspend fun fetchAchievements(): AchievementListResult {
        if (profileId == null) {
            return AchievementListResult.Failure(AchievementCallStatus.ERROR_USER_PROFILE_NOT_SELECTED)
        }

        val query = ListAchievementsQuery()
        return try {
            val listAchievementsResponse: ApolloResponse<ListAchievementsData> =
                graphQLRepository.executeQuery(query, profileId)
            // A null data payload is passed on as null, which toResult reports as
            // ERROR_UNAVAILABLE, the same as an empty list.
            toResult(profileId, listAchievementsResponse.data?.achievements)
        } catch (error: ApolloException) {
            // ApolloNetworkException is a subtype of ApolloException, so this check separates
            // transport failures from every other Apollo failure.
            val errorCode = if (error is ApolloNetworkException) {
                AchievementCallStatus.ERROR_NETWORK
            } else {
                AchievementCallStatus.ERROR_INTERNAL
            }
            (achievementCl as AchievementEventLogger).logError(
                errorCode,
                AchievementActionType.listAchievements,
                null,
                error,
            )
            // The same code that was logged is returned, so the caller sees the status the log
            // records.
            AchievementListResult.Failure(errorCode)
        }
    }

    /**
     * A null or empty list becomes ERROR_UNAVAILABLE, so a Success always holds at least one
     * entry, one per node in server order.
     */
    fun toResult(profileId: String, achievements: List<AchievementNode>?): AchievementListResult {
        if (achievements.isNullOrEmpty()) {
            return AchievementListResult.Failure(AchievementCallStatus.ERROR_UNAVAILABLE)
        }
        // Indexing element 0 is reached only after the empty check above has passed.
        Log.debug(LOG_PREFIX, "got achievements from server count: ${achievements.size}, ${achievements[0].element}")
        return AchievementListResult.Success(
            achievements.map { achievement ->
                val analyticsId = achievement.element.id
                val productHolder = achievement.element.productHolder
                val product = productHolder.productRef()
                // A node is treated as progression only when its product type name equals the
                // unlocked tag's name; every other type takes the else branch with both dates at
                // 0.
                val isProgression = product.__typename == NgpAchievementUnlockedType.tag.tagValue().name

                // These are vals without initialisers, so each branch below must assign both of
                // them exactly once.
                val startDateUtcMs: Long
                val completionDateUtcMs: Long
                var isCompleted = false
                // Starts as true and is cleared only in the progression branch, so every other
                // node keeps it set.
                var isNonProgression = true
                var isHidden = false

                if (isProgression) {
                    // Progress
                    isNonProgression = false
                    val progression = product.readState
                    val startDate = progression?.startedAt
                    startDateUtcMs = if (startDate != null) {
                        AchievementTimestamps.parse(
                            utcTimestamp = startDate.toString(),
                            actionType = AchievementActionType.listAchievements,
                            achievementKey = analyticsId,
                            achievementCl = achievementCl,
                        )
                    } else {
                        // A missing start time, or a missing readState, gives 0 rather than an
                        // error.
                        0
                    }
                    val utcDate = progression?.completedAt
                    completionDateUtcMs = if (utcDate != null) {
                        // Completion is set from the mere presence of completedAt, whatever the
                        // parse returns.
                        isCompleted = true
                        AchievementTimestamps.parse(
                            utcTimestamp = utcDate.toString(),
                            actionType = AchievementActionType.listAchievements,
                            achievementKey = analyticsId,
                            achievementCl = achievementCl,
                        )
                    } else {
                        0
                    }
                } else {
                    val locked = product.locked
                    // Hidden is read only when the type name matches the locked category name and
                    // locked data is present; otherwise it stays false.
                    if (product.__typename == NgpAchievementLockedType.category.categoryValue().name && locked != null) {
                        isHidden = locked.isHidden
                    }
                    completionDateUtcMs = 0
                    startDateUtcMs = 0
                }

                // This detail timestamp is parsed separately from completedAt and fills its own
                // entry field, so the two completion values can differ.
                val data = achievement.element.elementData?.details
                val utcDate = data?.timestamp
                val completionDate = if (utcDate != null) {
                    AchievementTimestamps.parse(
                        utcTimestamp = utcDate.toString(),
                        actionType = AchievementActionType.listAchievements,
                        achievementKey = analyticsId,
                        achievementCl = achievementCl,
                    )
                } else {
                    0L
                }

                // Arguments are positional and must follow the AchievementEntry constructor order;
                // the type is always GOAL_BASED and missing points become 0.
                AchievementEntry(
                    profileId,
                    analyticsId,
                    data?.title,
                    data?.subtitle,
                    data?.category,
                    data?.icon?.toString(),
                    data?.rarity?.toString(),
                    startDateUtcMs,
                    completionDateUtcMs,
                    completionDate,
                    AchievementType.GOAL_BASED,
                    null,
                    0L,
                    AchievementFlags.create(isHidden, isNonProgression, isCompleted),
                    0,
                    0,
                    data?.points ?: 0,
                )
            }
        )
    }

    companion object {
        /**
         * Tag used for the debug log line in toResult.
         */
        private const val LOG_PREFIX = "nf_achievements_RequestAchievements"
    }
}
