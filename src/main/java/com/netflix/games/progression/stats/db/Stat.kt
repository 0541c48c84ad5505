package com.netflix.games.progression.stats.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A submitted stat waiting to be sent: [a] its unique key (also the submission's idempotent key), [b] profile guid,
 * [c] name, [d] value, [e] when it was submitted (ms), [f] failed sends so far, [g] when it was first sent (ms, 0 before).
 */
@Entity(tableName = "stats_table")
data class Stat(
    @PrimaryKey @ColumnInfo(name = "unique_key") val a: String,
    @ColumnInfo(name = "profile_guid") val b: String,
    @ColumnInfo(name = "name") val c: String,
    @ColumnInfo(name = "value") val d: Long,
    @ColumnInfo(name = "timestamp") val e: Long,
    @ColumnInfo(name = "retries") val f: Int,
    @ColumnInfo(name = "first_sync_timestamp") val g: Long,
) {
    val profileGuid: String
        get() = b
}
