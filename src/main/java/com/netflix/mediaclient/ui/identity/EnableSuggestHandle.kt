package com.netflix.mediaclient.ui.identity

import achievements.SuggestHandleConfig
import kotlinx.coroutines.delay

/**
 * Enables suggest handle, optionally after a delay, then offers the tooltip.
 */
internal suspend fun IdentityViewModel.enableSuggestHandle(
    withDelay: Boolean,
    suggestHandleConfig: SuggestHandleConfig,
) {
    if (withDelay) {
        delay(suggestHandleConfig.delayMillis())
    }
    suggestHandleState.value = IdentityViewModel.SuggestHandleState.ENABLED
    showSuggestHandleTooltipIfNeeded()
}
