/*
 * Shows an invite count badge, either from a plain number or from the settings view model's
 * invitesCount state, with a themed preview using a sample count.
 */
package com.netflix.mediaclient.ui.menu.menu2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.netflix.mediaclient.ui.menu.MenuSettingsViewModel

import badge.CountBadge

import theme.AppTheme

@Composable
fun MenuStatusCounts(count: Int, modifier: Modifier = Modifier) {
    // Only shown when there is something to count
    if (count > 0) {
        CountBadge(count, modifier)
    }
}

@Composable
fun MenuStatusCounts(menuSettingsViewModel: MenuSettingsViewModel, modifier: Modifier = Modifier) {
    // Collects invitesCount only while the lifecycle is at least started, converts it to Int and
    // adds 8dp of start and vertical padding before delegating to the number overload, so a zero
    // count still renders nothing.
    MenuStatusCounts(
        menuSettingsViewModel.invitesCount.collectAsStateWithLifecycle().value.toInt(),
        modifier.padding(start = 8.dp).padding(vertical = 8.dp)
    )
}

@Preview
@Composable
fun MenuStatusCountsPreview() {
    AppTheme {
        MenuStatusCounts(3)
    }
}
