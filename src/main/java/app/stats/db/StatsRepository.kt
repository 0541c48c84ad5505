/*
 * Opens an encrypted Room stats database on first use, reads stat rows in timestamp order and
 * hands them to an optional callback, and writes single-stat updates in a transaction. Every read
 * and write gets the database through getDatabase, so the first caller creates it and later
 * callers reuse it. loadStats picks a profile query capped at 25 rows or an uncapped full-table
 * query, and saveStat runs that load for the stat's profile before writing. All work runs
 * synchronously on the calling thread.
 */
package app.stats.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import com.netflix.games.progression.stats.db.Stat
import com.netflix.games.progression.stats.db.StatsDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import security.DatabaseSecurity
import security.EncryptedDatabaseSecurity
import callback.StatsCallback
import callback.StatsListener

class StatsRepository(
    private val context: Context,
    private val callback: StatsCallback?,
    private val databaseCreator: (DatabaseSecurity, String) -> StatsDatabase
) {
    /**
     * Uses buildDatabase as the creator, so the database gets the Room builder configured by the
     * repository's own databaseSecurity.
     */
    constructor(context: Context, listener: StatsListener) : this(context, listener, { dbSecurity, dbName ->
        buildDatabase(context, dbSecurity, dbName)
    })

    /**
     * Cached instance, read and written only inside the mutex in getDatabase.
     */
    private var database: StatsDatabase? = null
    private val mutex = Mutex()
    private val databaseSecurity = EncryptedDatabaseSecurity(context, KEY_ALIAS)

    companion object {
        private const val KEY_ALIAS = "stats_encryption_key"

        const val databaseName = "stats_db"

        // The security object receives the plain builder and returns the builder that is then
        // built, so any encryption setup happens before build.
        private fun buildDatabase(
            context: Context,
            databaseSecurity: DatabaseSecurity,
            databaseName: String
        ): StatsDatabase =
            databaseSecurity
                .applyTo(Room.databaseBuilder(context, StatsDatabase::class.java, databaseName))
                .build()
    }

    /**
     * runBlocking blocks the caller until the lock is taken, and the mutex lets only one of
     * several concurrent first calls run databaseCreator.
     */
    fun getDatabase(): StatsDatabase = runBlocking(Dispatchers.IO) {
        mutex.withLock {
            if (database == null) {
                database = databaseCreator(databaseSecurity, databaseName)
            }
            // Non-null here because the branch above assigned it while the lock was held.
            database!!
        }
    }

    fun loadStats(profileGuid: String?) {
        val stats = if (profileGuid != null) {
            queryStatsByProfile(profileGuid)
        } else {
            val dao = getDatabase().statsDao() as StatsDaoImpl
            // No bind arguments and no LIMIT, so every profile's rows are returned, unlike
            // queryStatsByProfile.
            val query = RoomSQLiteQuery.acquire("SELECT * FROM stats_table ORDER BY timestamp", 0)
            // Room throws here if called inside a suspending transaction, since this read blocks.
            dao.db.assertNotSuspendingTransaction()
            val cursor = DBUtil.query(dao.db, query, false, null)
            try {
                // Each lookup throws if the column is absent, failing before any row is read.
                val uniqueKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unique_key")
                val profileGuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_guid")
                val nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name")
                val valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value")
                val timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp")
                val retriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "retries")
                val firstSyncTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "first_sync_timestamp")
                val list = ArrayList<Stat>(cursor.count)
                while (cursor.moveToNext()) {
                    list.add(
                        Stat(
                            cursor.getString(uniqueKeyIndex),
                            cursor.getString(profileGuidIndex),
                            cursor.getString(nameIndex),
                            cursor.getLong(valueIndex),
                            cursor.getLong(timestampIndex),
                            cursor.getInt(retriesIndex),
                            cursor.getLong(firstSyncTimestampIndex)
                        )
                    )
                }
                list
            } finally {
                // Runs even when a column lookup throws; release returns the query to Room's
                // shared pool, so it must not be used afterwards.
                cursor.close()
                query.release()
            }
        }
        // With a null callback the rows are queried and then dropped.
        callback?.onStatsLoaded(stats)
    }

    /** Listeners load the stats of [profileGuid] anew (every profile's when null), dropping what they held. */
    fun invalidateCache(profileGuid: String?) = loadStats(profileGuid)

    fun saveStat(stat: Stat): Int {
        // Listeners get the profile's rows as they were before this update.
        loadStats(stat.profileGuid)

        val dao = getDatabase().statsDao() as StatsDaoImpl
        dao.db.assertNotSuspendingTransaction()
        dao.db.beginTransaction()
        try {
            // Returns the count of rows matched by the stat's primary key, for example 0 when no
            // such row exists yet, since this is an update and not an insert.
            val handle = dao.updateAdapter.handle(stat)
            // Reached only if handle did not throw; otherwise endTransaction rolls the update
            // back.
            dao.db.setTransactionSuccessful()
            return handle
        } finally {
            dao.db.endTransaction()
        }
    }

    fun queryStatsByProfile(profileGuid: String): ArrayList<Stat> {
        val dao = getDatabase().statsDao() as StatsDaoImpl
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM stats_table WHERE profile_guid = ? ORDER BY timestamp ASC LIMIT ?",
            2
        )
        // Bind indexes start at 1. The limit of 25 keeps the oldest rows: a profile with 40 stats
        // yields its 25 earliest by timestamp.
        query.bindString(1, profileGuid)
        query.bindLong(2, 25)
        dao.db.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(dao.db, query, false, null)
        try {
            val uniqueKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unique_key")
            val profileGuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_guid")
            val nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name")
            val valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value")
            val timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp")
            val retriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "retries")
            val firstSyncTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "first_sync_timestamp")
            val list = ArrayList<Stat>(cursor.count)
            while (cursor.moveToNext()) {
                list.add(
                    Stat(
                        cursor.getString(uniqueKeyIndex),
                        cursor.getString(profileGuidIndex),
                        cursor.getString(nameIndex),
                        cursor.getLong(valueIndex),
                        cursor.getLong(timestampIndex),
                        cursor.getInt(retriesIndex),
                        cursor.getLong(firstSyncTimestampIndex)
                    )
                )
            }
            return list
        } finally {
            cursor.close()
            query.release()
        }
    }
}
