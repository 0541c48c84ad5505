package app.stats

import android.content.Context
import app.graphql.queries.AggregatedStatValueQuery
import app.graphql.queries.IntStat
import app.graphql.queries.SubmitStatValuesMutation
import app.schema.NGPStat_SubmitStatValueAsIntInput
import app.stats.db.StatsRepository
import app.stats.events.StatsEventLogger
import callback.StatsListener
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.StatEventCompleted
import com.netflix.cl.model.game.StatsService
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.progression.stats.StatRecord
import com.netflix.games.progression.stats.db.Stat
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import java.util.Timer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The stats core. Submitted stats are queued on the device and sent in batches as their profile; a stat sent at
 * once answers its waiting caller, and aggregated values are fetched after the queue is sent. One send at a time,
 * in the order asked; callers are answered on the main thread.
 */
class StatsImpl(context: Context, val userAgent: UserAgent?) : StatsListener {
    val eventLogger = StatsEventLogger()
    val statsStore = StatsRepository(context, this)
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO.limitedParallelism(1))
    val pendingCallbacks: MutableMap<String, QueuedCallback> = ConcurrentHashMap()
    val callbackTimeoutMs = 30_000L
    private val sending = Mutex()

    /** The code that fails a call: [error]'s when there is one, else the SDK's when it can't send, else null. */
    fun checkErrorCode(error: Throwable?): Int? = when {
        error is ApolloNetworkException -> -7
        error != null -> -1
        userAgent == null -> -2
        userAgent.currentProfileGuid == null -> -3
        else -> null
    }

    /** Sends the queued stats of [profileGuid] in the background. */
    fun flushQueue(profileGuid: String) {
        scope.launch { send(profileGuid) }
    }

    suspend fun storeStat(stat: Stat, profileGuid: String) {
        statsStore.getDatabase().statsDao().insert(stat)
        send(profileGuid)
    }

    /** Sends the oldest queued stats of [profileGuid]; those answered leave the queue, the others count a retry. */
    private suspend fun send(profileGuid: String) = sending.withLock {
        val stats = statsStore.queryStatsByProfile(profileGuid)
        if (stats.isEmpty()) return@withLock
        val results = try {
            submit(stats, profileGuid)
        } catch (e: ApolloException) {
            Log.errorWithThrowable("nf_stats", "Failed to send ${stats.size} stats", e)
            val now = System.currentTimeMillis()
            stats.forEach { statsStore.saveStat(it.copy(retries = it.retries + 1, firstSyncTimestamp = if (it.firstSyncTimestamp == 0L) now else it.firstSyncTimestamp)) }
            return@withLock
        }
        val dao = statsStore.getDatabase().statsDao()
        dao.db.runInTransaction { dao.deletionAdapter.handleMultiple(stats) }
        stats.forEachIndexed { i, stat -> finishSubmit(toResult(results.getOrNull(i)).error?.code, stat, false) }
    }

    suspend fun submitStatNow(stat: Stat, profileGuid: String) {
        val result = sending.withLock {
            try {
                toResult(submit(listOf(stat), profileGuid).firstOrNull())
            } catch (e: ApolloException) {
                NetflixResult.withError(checkErrorCode(e)!!, e.message)
            }
        }
        deliverResult(result, stat)
    }

    private suspend fun submit(stats: List<Stat>, profileGuid: String): List<IntStat> {
        val input = stats.map { NGPStat_SubmitStatValueAsIntInput(it.name, it.value.toInt(), it.uniqueKey) }
        val response = userAgent!!.graphQLRepository.executeQuery(SubmitStatValuesMutation(input), profileGuid)
        return response.dataAssertNoErrors.ngpStat_submitStatValuesAsInts
    }

    suspend fun fetchAggregatedStat(statName: String, callbackRef: AtomicReference<Callback>, timer: Timer) {
        val result = sending.withLock {
            try {
                val query = AggregatedStatValueQuery(statName)
                val response = userAgent!!.graphQLRepository.executeQuery(query, userAgent.currentProfileGuid)
                toResult(response.dataAssertNoErrors.ngpStat_aggregatedStatValueAsInt)
            } catch (e: ApolloException) {
                NetflixResult.withError(checkErrorCode(e)!!, e.message)
            }
        }
        timer.cancel()
        // An answer after the timeout goes to no one.
        val callback = callbackRef.getAndSet(null) ?: return
        result.error?.let { eventLogger.logAggregatedStatFailure(statName, it.code) }
        MainScope().launch { callback.onResult(result) }
    }

    /** A stat's aggregated value; a stat the game does not define, or one the player has no value of, is NOT_AVAILABLE. */
    private fun toResult(value: IntStat?): NetflixResult<*> =
        value?.onNgpStatValueSuccess?.let { NetflixResult.withData(StatRecord(it.statDefinitionName, it.aggregatedStatValueAsInt.toLong())) }
            ?: NetflixResult.withError(-1, value?.__typename)

    /** Answers the caller waiting for [stat], if it still waits. */
    fun deliverResult(result: NetflixResult<*>, stat: Stat) {
        val queued = pendingCallbacks.remove(stat.uniqueKey) ?: return
        queued.timeoutTask.cancel()
        deliverSubmitResult(result, stat, true, queued.callback)
    }

    fun deliverSubmitResult(result: NetflixResult<*>, stat: Stat, now: Boolean, callback: Callback) {
        finishSubmit(result.error?.code, stat, now)
        MainScope().launch { callback.onResult(result) }
    }

    /** Logs the end of [stat]'s submission, sent at once ([now]) or queued, with its error code if it failed. */
    fun finishSubmit(errorCode: Int?, stat: Stat, now: Boolean) {
        val service = if (now) StatsService.submitStatNow else StatsService.submitStat
        Logger.INSTANCE.logEvent(
            StatEventCompleted(
                StatConverters.converter.toStatItem(stat), service, stat.retries.toLong(),
                errorCode?.let(ErrorCodes::getErrorString), eventLogger.eventContext()
            )
        )
    }

    override fun onStatsLoaded(stats: List<Stat>) {
        Log.debug("nf_stats", "${stats.size} stats queued")
    }
}
