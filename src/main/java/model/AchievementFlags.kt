package model

import buildinfo.BuildInfo

/** The state flags an achievement entry keeps in one int: hidden, locked and seen (marked read). */
object AchievementFlags {
    private const val HIDDEN = 1
    private const val LOCKED = 2
    private const val SEEN = 4

    @JvmStatic
    fun create(hidden: Boolean, locked: Boolean, read: Boolean): Int =
        (if (hidden) HIDDEN else 0) or (if (locked) LOCKED else 0) or (if (read) SEEN else 0)

    @JvmStatic
    fun isHidden(flags: Int) = flags and HIDDEN != 0

    @JvmStatic
    fun isLocked(flags: Int) = flags and LOCKED != 0

    @JvmStatic
    fun isSeen(flags: Int) = flags and SEEN != 0

    /** What the flags tell of a goal-based achievement's progress, for the achievement cache summary. */
    val decoder = Decoder

    object Decoder {
        /** A goal-based achievement has one step: done once unlocked. */
        fun userProgress(flags: Int): Long = if (isLocked(flags)) 0L else 1L

        fun progressPercentage(flags: Int): Long = if (isLocked(flags)) 0L else 100L

        /** The entry is written by this SDK. */
        fun highestSdkVersion(flags: Int): String = BuildInfo.version()

        /** Goal-based achievements are never reset. */
        fun resetDate(flags: Int): Long = 0L
    }
}
