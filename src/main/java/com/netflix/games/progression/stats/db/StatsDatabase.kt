package com.netflix.games.progression.stats.db

import androidx.room.Database
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.stats.db.StatsDao
import app.stats.db.StatsDaoImpl

/** The device's queue of stats not yet sent. */
@Database(entities = [Stat::class], version = 1, exportSchema = false)
abstract class StatsDatabase : RoomDatabase() {
    abstract fun statsDao(): StatsDao
}

/** The implementation Room's builder loads for [StatsDatabase] (in the form Room's code generator gives it). */
class StatsDatabase_Impl : StatsDatabase() {
    private val dao by lazy { StatsDaoImpl(this) }

    override fun statsDao(): StatsDao = dao

    override fun createOpenHelper(configuration: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val delegate = object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `stats_table` (`unique_key` TEXT NOT NULL, `profile_guid` TEXT NOT NULL, " +
                        "`name` TEXT NOT NULL, `value` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, " +
                        "`retries` INTEGER NOT NULL, `first_sync_timestamp` INTEGER NOT NULL, PRIMARY KEY(`unique_key`))"
                )
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) = db.execSQL("DROP TABLE IF EXISTS `stats_table`")

            override fun onCreate(db: SupportSQLiteDatabase) {}

            override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)

            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
            }
        }
        val callback = RoomOpenHelper(configuration, delegate, "stats_table_v1")
        return configuration.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(callback).build()
        )
    }

    override fun createInvalidationTracker() = InvalidationTracker(this, "stats_table")

    override fun clearAllTables() {
        openHelper.writableDatabase.execSQL("DELETE FROM `stats_table`")
    }
}
