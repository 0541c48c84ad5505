package ixrenia

import androidx.room.Database
import androidx.room.DatabaseConfiguration
import androidx.room.EntityInsertionAdapter
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteStatement
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.db.SocialPlayerEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import org.json.JSONArray

/** The social players of each profile on the device. */
@Database(entities = [SocialPlayerEntry::class], version = 1, exportSchema = false)
abstract class SocialDatabase : RoomDatabase() {
    abstract fun fenbeNoDao(): FenbeNoDaoImpl
}

/** The implementation Room's builder loads for [SocialDatabase] (in the form Room's code generator gives it). */
class SocialDatabase_Impl : SocialDatabase() {
    private val dao by lazy { FenbeNoDaoImpl(this) }

    override fun fenbeNoDao(): FenbeNoDaoImpl = dao

    override fun createOpenHelper(configuration: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val delegate = object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `social_players` (`profile_guid` TEXT NOT NULL, `ucid` TEXT NOT NULL, " +
                        "`handle` TEXT, `avatar_url` TEXT, `relationship` INTEGER NOT NULL, `notification_state` INTEGER NOT NULL, " +
                        "`presence` TEXT NOT NULL, `presence_latest_timestamp` INTEGER, `presence_app_title` TEXT, " +
                        "`presence_app_id` INTEGER, `social_evidences` TEXT NOT NULL, PRIMARY KEY(`profile_guid`, `ucid`))"
                )
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) = db.execSQL("DROP TABLE IF EXISTS `social_players`")

            override fun onCreate(db: SupportSQLiteDatabase) {}

            override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)

            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
            }
        }
        val callback = RoomOpenHelper(configuration, delegate, "social_players_v1")
        return configuration.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(callback).build()
        )
    }

    override fun createInvalidationTracker() = InvalidationTracker(this, "social_players")

    override fun clearAllTables() {
        openHelper.writableDatabase.execSQL("DELETE FROM `social_players`")
    }
}

/** How the columns that are no SQLite type are stored. */
class SocialConverters {
    fun toConnectionState(value: Int): SocialRelationship? = SocialRelationship.entries.getOrNull(value)

    fun toNotificationState(value: Int): Boolean = value != 0

    fun toSocialEvidences(value: String): List<String> = JSONArray(value).let { array -> List(array.length()) { array.getString(it) } }

    fun fromSocialEvidences(value: List<String>): String = JSONArray(value).toString()
}

/**
 * Reads and writes the social players (in the form Room's code generator gives it). Its flows read again after
 * each write.
 */
class FenbeNoDaoImpl(@JvmField val __db: RoomDatabase) {
    @JvmField val converters = SocialConverters()
    private val changes = MutableStateFlow(0)

    private val insertionAdapter = object : EntityInsertionAdapter<SocialPlayerEntry>(__db) {
        override fun createQuery() = "INSERT OR REPLACE INTO `social_players` (`profile_guid`,`ucid`,`handle`,`avatar_url`," +
            "`relationship`,`notification_state`,`presence`,`presence_latest_timestamp`,`presence_app_title`," +
            "`presence_app_id`,`social_evidences`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entry: SocialPlayerEntry) {
            statement.bindString(1, entry.profileId)
            statement.bindString(2, entry.playerId)
            entry.handle?.let { statement.bindString(3, it) } ?: statement.bindNull(3)
            entry.avatarUrl?.let { statement.bindString(4, it) } ?: statement.bindNull(4)
            statement.bindLong(5, entry.friendshipState.ordinal.toLong())
            statement.bindLong(6, if (entry.notificationState) 1 else 0)
            statement.bindString(7, entry.presence.name)
            entry.presenceLatestTimestamp?.let { statement.bindLong(8, it) } ?: statement.bindNull(8)
            entry.presenceAppTitle?.let { statement.bindString(9, it) } ?: statement.bindNull(9)
            entry.presenceAppId?.let { statement.bindLong(10, it.toLong()) } ?: statement.bindNull(10)
            statement.bindString(11, converters.fromSocialEvidences(entry.socialEvidences))
        }
    }

    /** Stores [entries] in place of the profile's players in [state]. */
    fun replaceConnections(profileGuid: String, state: SocialRelationship, entries: List<SocialPlayerEntry>) = write {
        execute("DELETE FROM social_players WHERE profile_guid = ? AND relationship = ?", profileGuid, state.ordinal)
        insertionAdapter.insert(entries)
    }

    fun updateStatus(playerId: String, state: SocialRelationship) = write {
        execute("UPDATE social_players SET relationship = ? WHERE ucid = ?", state.ordinal, playerId)
    }

    fun updatePresence(playerId: String, status: PresenceStatus, updatedAt: Long) = write {
        execute("UPDATE social_players SET presence = ?, presence_latest_timestamp = ? WHERE ucid = ?", status.name, updatedAt, playerId)
    }

    fun getSocialPlayers(profileGuid: String): List<SocialPlayerEntry> =
        FenbeNoListQuery(this, query("SELECT * FROM social_players WHERE profile_guid = ?", profileGuid)).call()

    fun observeConnections(profileGuid: String, state: SocialRelationship): Flow<List<SocialPlayerEntry>> = changes.map {
        FenbeNoListQuery(this, query("SELECT * FROM social_players WHERE profile_guid = ? AND relationship = ?", profileGuid, state.ordinal)).call()
    }.flowOn(Dispatchers.IO)

    fun observePlayer(profileGuid: String, playerId: String): Flow<SocialPlayerEntry?> = changes.map {
        FenbeNoQuery(this, query("SELECT * FROM social_players WHERE profile_guid = ? AND ucid = ?", profileGuid, playerId)).call()
    }.flowOn(Dispatchers.IO)

    private fun query(sql: String, vararg args: Any): RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, args.size).apply {
        args.forEachIndexed { i, arg -> if (arg is Int) bindLong(i + 1, arg.toLong()) else bindString(i + 1, arg.toString()) }
    }

    private fun execute(sql: String, vararg args: Any) {
        __db.compileStatement(sql).apply {
            args.forEachIndexed { i, arg -> if (arg is String) bindString(i + 1, arg) else bindLong(i + 1, (arg as Number).toLong()) }
        }.executeUpdateDelete()
    }

    private fun write(block: () -> Unit) {
        __db.assertNotSuspendingTransaction()
        __db.runInTransaction(block)
        changes.update { it + 1 }
    }

    companion object {
        @JvmStatic
        fun toPresenceStatus(dao: FenbeNoDaoImpl, value: String): PresenceStatus =
            PresenceStatus.entries.firstOrNull { it.name == value } ?: PresenceStatus.OFFLINE
    }
}
