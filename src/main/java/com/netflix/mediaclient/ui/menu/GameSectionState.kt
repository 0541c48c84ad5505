package com.netflix.mediaclient.ui.menu

import com.netflix.games.discovery.models.GameSection

/** A section of the menu's games page and whether more of its games are being loaded. */
data class GameSectionState(val section: GameSection, val loadingState: LoadingState = LoadingState.IDLE) {
    val data: GameSection
        get() = section
}
