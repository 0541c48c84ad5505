package app.stats.db

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import com.netflix.games.progression.stats.db.Stat

/** Reads and writes the queued stats. */
interface StatsDao {
    val db: RoomDatabase
    val deletionAdapter: EntityDeletionOrUpdateAdapter<Stat>

    fun insert(stat: Stat)

    fun getAllStatsForProfile(profileGuid: String): List<Stat>
}

/** [StatsDao] over Room's statements (in the form Room's code generator gives it). */
class StatsDaoImpl(override val db: RoomDatabase) : StatsDao {
    private val insertionAdapter = object : EntityInsertionAdapter<Stat>(db) {
        override fun createQuery() = "INSERT OR REPLACE INTO `stats_table` (`unique_key`,`profile_guid`,`name`,`value`," +
            "`timestamp`,`retries`,`first_sync_timestamp`) VALUES (?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, stat: Stat) {
            statement.bindString(1, stat.uniqueKey)
            statement.bindString(2, stat.profileGuid)
            statement.bindString(3, stat.name)
            statement.bindLong(4, stat.value)
            statement.bindLong(5, stat.timestamp)
            statement.bindLong(6, stat.retries.toLong())
            statement.bindLong(7, stat.firstSyncTimestamp)
        }
    }

    override val deletionAdapter = object : EntityDeletionOrUpdateAdapter<Stat>(db) {
        override fun createQuery() = "DELETE FROM `stats_table` WHERE `unique_key` = ?"

        override fun bind(statement: SupportSQLiteStatement, stat: Stat) = statement.bindString(1, stat.uniqueKey)
    }

    val updateAdapter = object : EntityDeletionOrUpdateAdapter<Stat>(db) {
        override fun createQuery() = "UPDATE `stats_table` SET `retries` = ?, `first_sync_timestamp` = ? WHERE `unique_key` = ?"

        override fun bind(statement: SupportSQLiteStatement, stat: Stat) {
            statement.bindLong(1, stat.retries.toLong())
            statement.bindLong(2, stat.firstSyncTimestamp)
            statement.bindString(3, stat.uniqueKey)
        }
    }

    override fun insert(stat: Stat) {
        db.assertNotSuspendingTransaction()
        db.runInTransaction { insertionAdapter.insert(stat) }
    }

    override fun getAllStatsForProfile(profileGuid: String): List<Stat> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM stats_table WHERE profile_guid = ?", 1)
        query.bindString(1, profileGuid)
        db.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(db, query, false, null)
        try {
            return generateSequence { if (cursor.moveToNext()) read(cursor) else null }.toList()
        } finally {
            cursor.close()
            query.release()
        }
    }

    private fun read(cursor: Cursor) = Stat(
        cursor.getString(cursor.getColumnIndexOrThrow("unique_key")),
        cursor.getString(cursor.getColumnIndexOrThrow("profile_guid")),
        cursor.getString(cursor.getColumnIndexOrThrow("name")),
        cursor.getLong(cursor.getColumnIndexOrThrow("value")),
        cursor.getLong(cursor.getColumnIndexOrThrow("timestamp")),
        cursor.getInt(cursor.getColumnIndexOrThrow("retries")),
        cursor.getLong(cursor.getColumnIndexOrThrow("first_sync_timestamp")),
    )
}
