package progression

typealias AchievementTimestamps = common.AchievementTimestamps
