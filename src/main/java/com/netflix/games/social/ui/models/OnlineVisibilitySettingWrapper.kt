package com.netflix.games.social.ui.models

/** Who sees that the player is online, as the menu shows it: no one, or friends, with the game being played. */
sealed class OnlineVisibilitySettingWrapper {
    object Hidden : OnlineVisibilitySettingWrapper()

    data class WithGameTitle(val gameTitle: String?) : OnlineVisibilitySettingWrapper()
}
