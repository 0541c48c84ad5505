package app.gamefeatures

typealias AchievementsComponents = progression.AchievementsComponents
