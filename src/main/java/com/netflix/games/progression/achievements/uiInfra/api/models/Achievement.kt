package com.netflix.games.progression.achievements.uiInfra.api.models

/** An achievement as the screens show it: the text and image of its state. */
data class Achievement(
    val id: String,
    val title: String,
    val description: String,
    val imageUrl: String?,
    val status: AchievementStatus,
)
