package com.netflix.mediaclient.ui.menu.menu2

import com.netflix.mediaclient.ui.common.compose.UiEvent

/** The games menu's items, as the user taps them. */
sealed class MenuUiEvent : UiEvent {
    object MenuItemAchievementsClicked : MenuUiEvent()

    object MenuItemFriendsClicked : MenuUiEvent()

    object OpenAccountSettings : MenuUiEvent()

    object OpenBlockedPlayers : MenuUiEvent()

    object OpenCommunityGuidelines : MenuUiEvent()

    object OpenGameHandle : MenuUiEvent()

    object OpenHelp : MenuUiEvent()

    object OpenOnlineVisibility : MenuUiEvent()

    object OpenProfileSelector : MenuUiEvent()

    object SignOut : MenuUiEvent()
}
