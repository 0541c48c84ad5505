package app.pinot.model

/** Reads the NGPAchievementLocked part of an achievement. */
typealias LockedAchievementAdapter = PinotHiddenFlagAdapter
