/*
 * Turns a successful discovery page result into a GamePageState. The page id comes from the
 * tracking info, and each section that has section details becomes a game section that starts
 * idle. If the page id or the section list is missing, the view model's discovery logger records
 * it and the result is an error state with no page.
 */
package com.netflix.mediaclient.ui.menu

import com.netflix.games.discovery.models.GamePage
import com.netflix.games.discovery.network.DiscoveryNetwork
import gamesection.GameSectionFactory

private val sectionsErrorMessage = MenuSettingsRepository.decodeString("")
private val pageErrorMessage = MenuSettingsRepository.decodeString("")
private fun DiscoveryNetwork.DiscoveryPageResult.Success.buildNewGamePageState(model: MenuSettingsViewModel): GamePageState {
    val pageId = result.trackingInfo?.pinotGamesSdkPageTrackingInfoFragment?.pageId ?: run {
        model.discoveryLogger.logError(pageErrorMessage)
        return GamePageState(sectionsLoadingState = LoadingState.ERROR)
    }
    val newPage = GamePage(pageId = pageId)

    // mapIndexedNotNull keeps indexes from the raw list: if entry 1 has no section details, entry
    // 2 still gets originalSectionIdx 2.
    val newSections = result.sectionList?.sections?.mapIndexedNotNull { index, railDetails ->
        railDetails.sectionInfo?.section2?.let { sectionInfo ->
            GameSectionFactory.create(
                pageId = newPage.pageId,
                railId = railDetails.id,
                sectionInfo = sectionInfo,
                originalSectionIdx = index
            )
        }
    } ?: run {
        model.discoveryLogger.logError(sectionsErrorMessage)
        return GamePageState(sectionsLoadingState = LoadingState.ERROR)
    }

    return GamePageState(
        page = newPage,
        sectionsLoadingState = LoadingState.IDLE,
        sections = newSections.map {
            GameSectionState(section = it, loadingState = LoadingState.IDLE)
        }
    )
}
