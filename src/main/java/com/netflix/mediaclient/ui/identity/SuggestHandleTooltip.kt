/*
 * Declares the suggest handle tooltip as a composable lambda on BoxScope, which the caller places
 * and gives a dismiss listener.
 */
package com.netflix.mediaclient.ui.identity

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.netflix.mediaclient.ui.widget.tooltip.HawkinsTooltip
import com.netflix.mediaclient.ui.widget.tooltip.HawkinsTooltipNotchPlacement
import com.netflix.mediaclient.ui.widget.tooltip.TooltipDismissListener
import com.netflix.nfgsdk.R

/**
 * The text comes from a string resource, so it follows the device locale.
 */
val SuggestHandleTooltip: @Composable BoxScope.(TooltipDismissListener) -> Unit = {
    HawkinsTooltip(
        text = stringResource(R.string.suggest_handle_tooltip),
        notchPlacement = HawkinsTooltipNotchPlacement.BottomCenter,
        showCloseButton = false,
    )
}
