package repository

/** Which of the achievements a list shows. */
enum class AchievementFilter { UNLOCKED, LOCKED }
