package com.netflix.games.progression.stats.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A submitted stat waiting to be sent: its [uniqueKey] is also the submission's idempotent key, [timestamp] is when it
 * was submitted (ms), [retries] the failed sends so far, [firstSyncTimestamp] when it was first sent (ms, 0 before).
 */
@Entity(tableName = "stats_table")
data class Stat(
    @PrimaryKey @ColumnInfo(name = "unique_key") val uniqueKey: String,
    @ColumnInfo(name = "profile_guid") val profileGuid: String,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "value") val value: Long,
    @ColumnInfo(name = "timestamp") val timestamp: Long,
    @ColumnInfo(name = "retries") val retries: Int,
    @ColumnInfo(name = "first_sync_timestamp") val firstSyncTimestamp: Long,
)
