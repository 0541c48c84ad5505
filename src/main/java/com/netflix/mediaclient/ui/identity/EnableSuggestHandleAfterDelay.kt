/*
 * Suspends three seconds; cancelling the coroutine meanwhile leaves suggest handle state
 * unchanged.
 */
package com.netflix.mediaclient.ui.identity

import kotlinx.coroutines.delay

/**
 * Enables suggest handle after 3 seconds.
 */
internal suspend fun IdentityViewModel.enableSuggestHandleAfterDelay() {
    delay(3000)
    suggestHandleState.value = IdentityViewModel.SuggestHandleState.ENABLED
}
