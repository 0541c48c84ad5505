package com.netflix.mediaclient.ui.identity

import achievements.LockedAchievementAdapter
import kotlinx.coroutines.delay

/**
 * Enables suggest handle, optionally after a delay, then offers the tooltip.
 */
internal suspend fun IdentityViewModel.enableSuggestHandle(
    withDelay: Boolean,
    identityWriter: LockedAchievementAdapter,
) {
    if (withDelay) {
        delay(identityWriter.delayMillis())
    }
    suggestHandleState.value = IdentityViewModel.SuggestHandleState.ENABLED
    showSuggestHandleTooltipIfNeeded()
}
