package com.netflix.mediaclient.ui.achievements

import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement

/** A list of achievements as shown, and whether the device is offline. */
data class AchievementsState(val achievements: List<Achievement>, val offline: Boolean)
