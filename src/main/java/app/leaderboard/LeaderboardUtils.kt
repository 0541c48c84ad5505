/*
 * Maps GraphQL leaderboard responses onto LeaderboardResult values, each holding a status and an
 * optional page. Both public getters go through resolveWithFallback, which dispatches on the outer
 * typename and runs a supplied builder only for the standard treatment type.
 * getPlayerCentricResult's builder then dispatches again on an inner typename.
 * buildLeaderboardResult turns page info and edges into a LeaderboardPage, and errorCodeFor maps a
 * thrown exception to a status for callers.
 */
package app.leaderboard

import app.pinot.model.LeaderboardEntries
import app.pinot.model.NodeContainer
import app.schema.AlbumObjectType
import app.schema.EntryNotFoundAdapter
import app.schema.IntStatAdapter
import app.schema.LeaderboardEntryAdapter
import app.schema.NgpLeaderboardType
import app.schema.ObjectTypeDataNine
import app.schema.VersionNotFoundAdapter
import api.LeaderboardItem
import api.LeaderboardStatus
import api.LeaderboardEntry
import model.LeaderboardPage
import model.LeaderboardResult
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log

/**
 * Shared utility helpers for the leaderboard feature.
 */
object LeaderboardUtils {

    private const val TAG = "nf_leaderboard_utils"

    /**
     * Uses only the first argument: an Int 42 becomes 42L, and a Double 3.9 becomes 3 by
     * truncation. A non-number throws, and calling with no arguments makes first() throw.
     */
    fun toLong(vararg any: Any?): Long {
        val value = any.first()
        return if (value is Number) value.toLong() else throw Exception("not a number")
    }

    /**
     * Resolves a GQL response by chaining two levels of typename dispatch.
     */
    fun getPlayerCentricResult(
        typename: String?,
        playerCentricTypeName: String?,
        leaderboardEntries: LeaderboardEntries?
    ): LeaderboardResult {
        // This inner dispatch runs only when the outer typename matched the standard treatment
        // type; otherwise the outer status is returned and this lambda is never called.
        return resolveWithFallback(typename) {
            when (playerCentricTypeName) {
                IntStatAdapter.type().name -> buildLeaderboardResult(leaderboardEntries)
                EntryNotFoundAdapter.type().name ->
                    LeaderboardResult(LeaderboardStatus.ERROR_ENTRY_NOT_FOUND, null)
                AlbumObjectType.type().name ->
                    LeaderboardResult(LeaderboardStatus.ERROR_LEADERBOARD_NON_RECURRING, null)
                VersionNotFoundAdapter.type().name ->
                    LeaderboardResult(LeaderboardStatus.ERROR_VERSION_NOT_FOUND, null)
                else -> {
                    // Any inner typename not listed, including null, is logged and reported as
                    // ERROR_UNKNOWN.
                    Log.error(TAG, "Unknown typename: $playerCentricTypeName")
                    LeaderboardResult(LeaderboardStatus.ERROR_UNKNOWN, null)
                }
            }
        }
    }

    /**
     * Single-level variant: the builder runs with no inner typename check.
     */
    fun getLeaderboardResult(typename: String?, leaderboardEntries: LeaderboardEntries?): LeaderboardResult {
        return resolveWithFallback(typename) { buildLeaderboardResult(leaderboardEntries) }
    }

    /**
     * Only a network failure maps to ERROR_NETWORK; every other Throwable, Apollo or not, becomes
     * ERROR_INTERNAL.
     */
    fun errorCodeFor(exception: Throwable): LeaderboardStatus {
        Log.error(TAG, "ApolloException ${exception.localizedMessage}")
        return if (exception is ApolloNetworkException) {
            LeaderboardStatus.ERROR_NETWORK
        } else {
            LeaderboardStatus.ERROR_INTERNAL
        }
    }

    private fun resolveWithFallback(
        typename: String?,
        leaderboardEntriesBuilder: () -> LeaderboardResult
    ): LeaderboardResult {
        // Only an ApolloException thrown while resolving becomes ERROR_INTERNAL; other exceptions,
        // such as the plain Exception from toLong, pass to the caller.
        return try {
            val result = resolveLeaderboardTypename(typename, leaderboardEntriesBuilder)
            Log.debug(TAG, "result $result")
            result
        } catch (e: ApolloException) {
            Log.error(TAG, "ApolloException ${e.localizedMessage}")
            LeaderboardResult(LeaderboardStatus.ERROR_INTERNAL, null)
        }
    }

    private fun resolveLeaderboardTypename(
        leaderboardTypename: String?,
        leaderboardEntriesBuilder: () -> LeaderboardResult
    ): LeaderboardResult {
        // A null typename falls to the else branch, since it equals no type name.
        return when (leaderboardTypename) {
            NgpLeaderboardType.type().name -> leaderboardEntriesBuilder()
            ObjectTypeDataNine.type().name ->
                LeaderboardResult(LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD, null)
            else -> {
                Log.error(TAG, "Unknown typename: $leaderboardTypename")
                LeaderboardResult(LeaderboardStatus.ERROR_UNKNOWN, null)
            }
        }
    }

    private fun buildLeaderboardResult(leaderboardEntries: LeaderboardEntries?): LeaderboardResult {
        // Missing page info yields null cursors and false paging flags, and null edges yield an
        // empty entry list, so the status is OK even when leaderboardEntries itself is null.
        val leaderboardPage = LeaderboardPage(
            startCursor = leaderboardEntries?.pageInfo?.node?.startCursor,
            endCursor = leaderboardEntries?.pageInfo?.node?.endCursor,
            hasNextPage = leaderboardEntries?.pageInfo?.node?.hasNextPage ?: false,
            hasPreviousPage = leaderboardEntries?.pageInfo?.node?.hasPreviousPage ?: false,
            leaderboardEntries = (leaderboardEntries?.edges ?: emptyList()).toEntries()
        )
        return LeaderboardResult(LeaderboardStatus.OK, leaderboardPage)
    }

    private fun List<NodeContainer>.toEntries(): List<LeaderboardItem> {
        // Edges whose node is not the leaderboard entry type are dropped, so the list can be
        // shorter than edges; order is preserved.
        return mapNotNull { edge ->
            if (edge.node.typename == LeaderboardEntryAdapter.type().name) {
                LeaderboardEntry(
                    position = edge.node.entry.position,
                    rank = edge.node.entry.rank,
                    statValue = toLong(edge.node.entry.statValue),
                    playerName = edge.node.entry.player.node.name,
                    playerHandle = edge.node.entry.player.node.identity?.handle?.fullHandle
                )
            } else null
        }
    }
}
