package com.netflix.games.progression.achievements.db

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import model.AchievementType

/** Reads and writes the achievements kept on the device. */
interface AchievementsDao {
    /** The profile's achievements in the server's order, read again on each change of the table. */
    fun observe(profileGuid: String): Flow<List<AchievementEntry>>

    fun getAll(profileGuid: String): List<AchievementEntry>

    /** The profile's achievements become [entries]. */
    fun replaceAll(profileGuid: String, entries: List<AchievementEntry>)

    /** Writes the read time and the flags of [entries]. */
    fun updateReadState(entries: List<AchievementEntry>)
}

/** [AchievementsDao] over Room's statements (in the form Room's code generator gives it). */
class AchievementsDaoImpl(private val db: RoomDatabase) : AchievementsDao {
    private val insertionAdapter = object : EntityInsertionAdapter<AchievementEntry>(db) {
        override fun createQuery() = "INSERT OR REPLACE INTO `achievements` (`a`,`b`,`c`,`d`,`e`,`f`,`g`,`h`,`i`,`j`,`k`,`l`,`m`," +
            "`n_3`,`o`,`p`,`q`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entry: AchievementEntry) = with(entry) {
            listOf(profileGuid, achievementId, title, d, e, f, g, h, i, j, type.name, l, m, flags, o, p, points).forEachIndexed { index, value ->
                when (value) {
                    null -> statement.bindNull(index + 1)
                    is String -> statement.bindString(index + 1, value)
                    else -> statement.bindLong(index + 1, (value as Number).toLong())
                }
            }
        }
    }

    private val readStateAdapter = object : EntityDeletionOrUpdateAdapter<AchievementEntry>(db) {
        override fun createQuery() = "UPDATE `achievements` SET `i` = ?, `n_3` = ? WHERE `a` = ? AND `b` = ?"

        override fun bind(statement: SupportSQLiteStatement, entry: AchievementEntry) {
            entry.i?.let { statement.bindLong(1, it) } ?: statement.bindNull(1)
            statement.bindLong(2, entry.flags.toLong())
            statement.bindString(3, entry.profileGuid)
            statement.bindString(4, entry.achievementId)
        }
    }

    private val deleteProfile = object : SharedSQLiteStatement(db) {
        override fun createQuery() = "DELETE FROM `achievements` WHERE `a` = ?"
    }

    override fun observe(profileGuid: String): Flow<List<AchievementEntry>> = callbackFlow {
        val observer = object : InvalidationTracker.Observer("achievements") {
            override fun onInvalidated(tables: Set<String>) {
                trySend(Unit)
            }
        }
        db.invalidationTracker.addObserver(observer)
        send(Unit)
        awaitClose { db.invalidationTracker.removeObserver(observer) }
    }.conflate().map { getAll(profileGuid) }.flowOn(Dispatchers.IO)

    override fun getAll(profileGuid: String): List<AchievementEntry> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM `achievements` WHERE `a` = ? ORDER BY rowid", 1)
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

    override fun replaceAll(profileGuid: String, entries: List<AchievementEntry>) {
        db.assertNotSuspendingTransaction()
        db.runInTransaction {
            val statement = deleteProfile.acquire()
            statement.bindString(1, profileGuid)
            try {
                statement.executeUpdateDelete()
            } finally {
                deleteProfile.release(statement)
            }
            insertionAdapter.insert(entries)
        }
    }

    override fun updateReadState(entries: List<AchievementEntry>) {
        db.assertNotSuspendingTransaction()
        db.runInTransaction { readStateAdapter.handleMultiple(entries) }
    }

    private fun read(cursor: Cursor): AchievementEntry {
        fun text(name: String) = cursor.getColumnIndexOrThrow(name).let { if (cursor.isNull(it)) null else cursor.getString(it) }
        fun long(name: String) = cursor.getColumnIndexOrThrow(name).let { if (cursor.isNull(it)) null else cursor.getLong(it) }
        fun int(name: String) = cursor.getInt(cursor.getColumnIndexOrThrow(name))
        return AchievementEntry(
            text("a")!!, text("b")!!, text("c"), text("d"), text("e"), text("f"), text("g"), long("h"), long("i"), long("j"),
            AchievementType.valueOf(text("k")!!), text("l"), long("m")!!, int("n_3"), int("o"), int("p"), int("q"),
        )
    }
}
