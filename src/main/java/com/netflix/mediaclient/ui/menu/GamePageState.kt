/*
 * Carries a game page's data, its loading state and its per-section states, each with a default,
 * so GamePageState() starts at LoadingState.INITIAL with no data and no sections. Its toString
 * joins the fields with labels that the companion decodes at class initialization through
 * MenuSettingsRepository.decodeString.
 */
package com.netflix.mediaclient.ui.menu

import com.netflix.games.discovery.models.GamePage

data class GamePageState(
    val data: GamePage? = null,
    val pageLoadingState: LoadingState = LoadingState.INITIAL,
    val gameSectionsStates: List<GameSectionState> = emptyList()
) {
    /**
     * With the defaults, data prints as null and gameSectionsStates as [], because StringBuilder
     * appends a null reference as text and appends the list through the list's own toString.
     */
    override fun toString(): String {
        return StringBuilder(toStringPrefix).apply {
            append(data)
            append(pageLoadingStateLabel)
            append(pageLoadingState)
            append(gameSectionsStatesLabel)
            append(gameSectionsStates)
            append(')')
        }.toString()
    }

    companion object {
        private var pageLoadingStateNullMessage = ""
        private var pageLoadingStateLabel = ""
        private var gameSectionsStatesLabel = ""
        private var gameSectionsStatesNullMessage = ""
        private var toStringPrefix = ""

        init {
            loadStrings(false)
        }

        // Decodes the toString labels and null-check messages.
        @JvmStatic
        fun loadStrings(forceStatics: Boolean) {
            if (forceStatics) loadStrings(false)
            pageLoadingStateNullMessage = MenuSettingsRepository.decodeString("")
            pageLoadingStateLabel = MenuSettingsRepository.decodeString("")
            gameSectionsStatesLabel = MenuSettingsRepository.decodeString("")
            toStringPrefix = MenuSettingsRepository.decodeString("")
            gameSectionsStatesNullMessage = MenuSettingsRepository.decodeString("")
        }
    }
}
