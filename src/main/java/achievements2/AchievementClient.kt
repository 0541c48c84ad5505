package achievements2

/** The SDK's achievements, as the game's calls reach them. */
interface AchievementClient
