package com.netflix.mediaclient.ui.identity

import kotlinx.coroutines.delay

/**
 * Shows the suggest handle tooltip after the configured delay and records that it was shown.
 */
internal suspend fun IdentityViewModel.showSuggestHandleTooltipAfterDelay() {
    delay(suggestHandleTooltipDelay.inWholeMilliseconds)
    showSuggestHandleTooltip.value = true
    identityRepository.suggestHandleTooltipShown()
}
