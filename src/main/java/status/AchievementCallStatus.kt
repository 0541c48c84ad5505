package status

/** The outcome of an achievement call, with the code the game sees. */
enum class AchievementCallStatus(val code: Int) {
    OK(0),
    ERROR_UNAVAILABLE(-1),
    ERROR_USER_PROFILE_NOT_SELECTED(-3),
    ERROR_INTERNAL(-4),
    ERROR_NETWORK(-7),
}
