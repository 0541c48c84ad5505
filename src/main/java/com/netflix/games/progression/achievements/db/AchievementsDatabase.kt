package com.netflix.games.progression.achievements.db

import androidx.room.Database
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/** The achievements kept on the device, per profile. */
@Database(entities = [AchievementEntry::class], version = 1, exportSchema = false)
abstract class AchievementsDatabase : RoomDatabase() {
    abstract fun achievementsDao(): AchievementsDao
}

/** The implementation Room's builder loads for [AchievementsDatabase] (in the form Room's code generator gives it). */
class AchievementsDatabase_Impl : AchievementsDatabase() {
    private val dao by lazy { AchievementsDaoImpl(this) }

    override fun achievementsDao(): AchievementsDao = dao

    override fun createOpenHelper(configuration: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val delegate = object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `achievements` (`a` TEXT NOT NULL, `b` TEXT NOT NULL, `c` TEXT, `d` TEXT, " +
                        "`e` TEXT, `f` TEXT, `g` TEXT, `h` INTEGER, `i` INTEGER, `j` INTEGER, `k` TEXT NOT NULL, `l` TEXT, " +
                        "`m` INTEGER NOT NULL, `n_3` INTEGER NOT NULL, `o` INTEGER NOT NULL, `p` INTEGER NOT NULL, " +
                        "`q` INTEGER NOT NULL, PRIMARY KEY(`a`, `b`))"
                )
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) = db.execSQL("DROP TABLE IF EXISTS `achievements`")

            override fun onCreate(db: SupportSQLiteDatabase) {}

            override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)

            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
            }
        }
        val callback = RoomOpenHelper(configuration, delegate, "achievements_v1")
        return configuration.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(callback).build()
        )
    }

    override fun createInvalidationTracker() = InvalidationTracker(this, "achievements")

    override fun clearAllTables() {
        openHelper.writableDatabase.execSQL("DELETE FROM `achievements`")
    }
}
