/*
 * Implements the public stats API on top of StatsImpl. Each call first logs a started event. An
 * aggregated stat fetch fails at once when StatsImpl reports an error code. Otherwise it starts a
 * timeout timer, flushes the pending queue and fetches on the StatsImpl scope. A plain submit
 * stores the stat in the background. Submit-now registers a keyed pending callback with a timeout
 * task before submitting.
 */
package app.stats

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.StatEventStarted
import com.netflix.cl.model.game.StatItem
import com.netflix.cl.model.game.StatsService
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.progression.stats.StatRecord
import com.netflix.games.progression.stats.StatsApi
import com.netflix.mediaclient.Log
import java.util.Timer
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class StatsApiImpl(
  val statsImpl: StatsImpl
) : StatsApi{
  override fun getAggregatedStat(statName: String, callback: Callback) {
    // The callback is wrapped in one AtomicReference shared with the timeout task and the fetch,
    // which lets either side claim it.
    val callbackRef = AtomicReference(callback)
    val eventLogger = statsImpl.eventLogger
    val item = StatItem(statName, null, "")
    Logger.INSTANCE.logEvent(StatEventStarted(item, StatsService.fetchAggregatedStat, eventLogger.eventContext()))
    // checkErrorCode(null) returns a code when the request cannot proceed; null means go ahead.
    val errorCode = statsImpl.checkErrorCode(null)
    if (errorCode != null) {
      val result = NetflixResult.withError(errorCode)
      // The callback runs on the main scope, not on the caller's thread.
      MainScope().launch { callback.onResult(result) }
      statsImpl.eventLogger.logAggregatedStatFailure(statName, errorCode)
    } else {
      // Fails the request if no answer arrives in time
      val timer = Timer()
      timer.schedule(AggregatedStatTimeoutTask(callbackRef, statsImpl, statName), statsImpl.callbackTimeoutMs)
      try {
        val profileGuid = statsImpl.userAgent?.currentProfileGuid
        // With no profile, the !! throws. The catch only logs it, so the fetch still goes ahead
        // without a flush.
        statsImpl.flushQueue(profileGuid!!)
      } catch (e: Exception) {
        Log.errorWithThrowable("nf_stats", "Failed to flush stats queue before fetching aggregated stat $statName", e)
      }
      statsImpl.scope.launch { statsImpl.fetchAggregatedStat(statName, callbackRef, timer) }
    }
  }

  override fun submitStatRecord(statRecord: StatRecord) {
    Log.debug("nf_stats", "submitStat(\"${statRecord.name}\", ${statRecord.value})")
    val currentProfileGuid = statsImpl.userAgent?.currentProfileGuid
    val converter = StatConverters.converter
    // With no current profile, the stat is tagged with the literal string "null" so it can still
    // be converted and logged.
    val stat = converter.toStat(statRecord, currentProfileGuid ?: "null")
    val eventLogger = statsImpl.eventLogger
    Logger.INSTANCE.logEvent(StatEventStarted(converter.toStatItem(stat), StatsService.submitStat, eventLogger.eventContext()))
    // Without a profile nothing is stored; the submit finishes with the error code from StatsImpl.
    if (currentProfileGuid == null) {
      statsImpl.finishSubmit(statsImpl.checkErrorCode(null), stat, false)
    } else {
      statsImpl.scope.launch { statsImpl.storeStat(stat, currentProfileGuid) }
    }
  }

  override fun submitStatRecordNow(statRecord: StatRecord, callback: Callback) {
    Log.debug("nf_stats", "submitStatNow(\"${statRecord.name}\", ${statRecord.value})")
    val currentProfileGuid = statsImpl.userAgent?.currentProfileGuid
    val converter = StatConverters.converter
    val stat = converter.toStat(statRecord, currentProfileGuid ?: "null")
    val eventLogger = statsImpl.eventLogger
    Logger.INSTANCE.logEvent(StatEventStarted(converter.toStatItem(stat), StatsService.submitStatNow, eventLogger.eventContext()))
    if (currentProfileGuid == null) {
      // Without a profile the callback gets an error result right away and nothing is queued.
      val errorCode = statsImpl.checkErrorCode(null)!!
      statsImpl.deliverSubmitResult(NetflixResult.withError(errorCode), stat, true, callback)
    } else {
      // stat.uniqueKey keys the pending callback. The timeout task looks it up under the same key.
      val requestUuid = stat.uniqueKey
      val timeoutTask = CallbackTimeoutTask(statsImpl, requestUuid)
      Timer("callbackTimer").schedule(timeoutTask, statsImpl.callbackTimeoutMs)
      statsImpl.pendingCallbacks[stat.uniqueKey] = QueuedCallback(callback, stat, timeoutTask)
      Log.debug("nf_stats", "Adding queued callback for requestUuid " + stat.uniqueKey)
      // The timer and the pending callback are both set before the submit starts, so the request
      // always has a timeout while it runs.
      statsImpl.scope.launch { statsImpl.submitStatNow(stat, currentProfileGuid) }
    }
  }
}
