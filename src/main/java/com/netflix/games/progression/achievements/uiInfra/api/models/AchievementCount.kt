package com.netflix.games.progression.achievements.uiInfra.api.models

data class AchievementCount(val unlockedCount: Int, val totalCount: Int)
