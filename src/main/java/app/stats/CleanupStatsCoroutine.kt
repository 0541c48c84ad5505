/*
 * Deletes stored stats that belong to profiles outside the given active set. It first reads the
 * distinct profile ids in the stats table, then collects every stat row for profiles not in
 * profileGuids. Those rows are deleted in one transaction. Each deleted stat is then logged as a
 * completed submit with error code -3.
 */
package app.stats

import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.StatEventCompleted
import com.netflix.cl.model.game.StatsService
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.progression.stats.db.Stat
import com.netflix.mediaclient.Log

class CleanupStatsCoroutine(
  private val statsImpl: StatsImpl,
  private val profileGuids: Set<String>
) {
  suspend fun cleanup() {
    // Gather all profileGuids in database
    val statsDao = statsImpl.statsStore.getDatabase().statsDao()
    // The query takes no bind arguments, so the count is 0.
    val query = RoomSQLiteQuery.acquire("SELECT DISTINCT profile_guid FROM stats_table", 0)
    statsDao.db.assertNotSuspendingTransaction()
    // The cursor and the pooled query object are released in finally, even if reading a row
    // throws.
    val cursor = DBUtil.query(statsDao.db, query, false, null)
    val guids = try {
      val list = ArrayList<String>(cursor.count)
      while (cursor.moveToNext()) {
        list.add(cursor.getString(0))
      }
      list
    } finally {
      cursor.close()
      query.release()
    }

    // gather all stats for inactive profileGuids
    val deletionList = mutableListOf<Stat>()
    // Example: the table holds A and B and profileGuids is {A}, so only B's stats are collected.
    guids.forEach { guid ->
      if (!profileGuids.contains(guid)) {
        val stats = statsImpl.statsStore.getDatabase().statsDao().getAllStatsForProfile(guid)
        Log.debug(
          "nf_stats",
          "Deleting ${stats.size} stat entries for profile $guid"
        )
        deletionList.addAll(stats)
      }
    }

    if (deletionList.isEmpty()) {
      Log.debug(
        "nf_stats",
        "cleanupStatsFromOldAccount: nothing to delete"
      )
    } else {
      // delete stats
      val statsStore = statsImpl.statsStore
      // The store cache is invalidated before the delete so it cannot keep serving rows that are
      // about to be removed.
      statsStore.invalidateCache(null)
      val dao = statsStore.getDatabase().statsDao()
      dao.db.assertNotSuspendingTransaction()
      // All rows are deleted in one transaction. If the delete throws, setTransactionSuccessful is
      // skipped and endTransaction rolls the transaction back.
      dao.db.beginTransaction()
      try {
        dao.deletionAdapter.handleMultiple(deletionList)
        dao.db.setTransactionSuccessful()
      } finally {
        dao.db.endTransaction()
      }
      Log.debug(
        "nf_stats",
        "cleanupStatsFromOldAccount: deleted ${deletionList.size} stats"
      )
      // Runs only after a successful delete. It logs one completion event per deleted stat, with
      // its retry count.
      deletionList.forEach { deletedStat ->
        val eventLogger = statsImpl.eventLogger
        Logger.INSTANCE.logEvent(
          StatEventCompleted(
            StatConverters.converter.toStatItem(deletedStat), StatsService.submitStat, deletedStat.retries.toLong(),
            ErrorCodes.getErrorString(-3), eventLogger.eventContext()
          )
        )
      }
    }
  }
}
