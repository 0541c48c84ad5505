package storage

typealias AchievementFlags = model.AchievementFlags
