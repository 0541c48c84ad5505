package repository

/** Where the achievements repository's data comes from. */
interface AchievementsSource
