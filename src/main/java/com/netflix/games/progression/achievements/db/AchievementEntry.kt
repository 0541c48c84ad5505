package com.netflix.games.progression.achievements.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import model.AchievementType

/**
 * One achievement of one profile as the SDK keeps it: [d] locked and [e] unlocked description, [f] locked and
 * [g] unlocked icon, [h] unlock, [i] read and [j] creation time (UTC ms), [flags] state flags (see [model.AchievementFlags]).
 */
@Entity(tableName = "achievements", primaryKeys = ["a", "b"])
data class AchievementEntry(
    @ColumnInfo(name = "a") val profileGuid: String,
    @ColumnInfo(name = "b") val achievementId: String,
    @ColumnInfo(name = "c") val title: String?,
    val d: String?,
    val e: String?,
    val f: String?,
    val g: String?,
    val h: Long?,
    val i: Long?,
    val j: Long?,
    @ColumnInfo(name = "k") val type: AchievementType,
    val l: String?,
    val m: Long,
    @ColumnInfo(name = "n_3") val flags: Int,
    val o: Int,
    val p: Int,
    @ColumnInfo(name = "q") val points: Int,
)
