package model

/** How an achievement is earned. */
enum class AchievementType { GOAL_BASED }
