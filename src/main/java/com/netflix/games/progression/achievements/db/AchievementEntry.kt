package com.netflix.games.progression.achievements.db

import androidx.room.Entity
import model.AchievementType

/**
 * One achievement of one profile as the SDK keeps it: [a] profile guid, [b] achievement id, [c] title,
 * [d] locked and [e] unlocked description, [f] locked and [g] unlocked icon, [h] unlock, [i] read and [j] creation
 * time (UTC ms), [k] type, [n_3] state flags (see [model.AchievementFlags]), [q] points.
 */
@Entity(tableName = "achievements", primaryKeys = ["a", "b"])
data class AchievementEntry(
    val a: String,
    val b: String,
    val c: String?,
    val d: String?,
    val e: String?,
    val f: String?,
    val g: String?,
    val h: Long?,
    val i: Long?,
    val j: Long?,
    val k: AchievementType,
    val l: String?,
    val m: Long,
    val n_3: Int,
    val o: Int,
    val p: Int,
    val q: Int,
)
