package friends.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.fenbeno.sheet.FriendsSectionFooter
import app.fenbeno.sheet.showSheet
import app.fenbeno.sheet.showSimpleSheet
import app.social2.FenbeNo
import app.social2.FriendSection
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import com.netflix.mediaclient.util.withTestTag
import ixrenia.SocialAction
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.CoroutineScope
import ui.events.OnPlayerRowClick
import ui.state.LoadState
import ui.state.isLoading

/**
 * A social list screen's body: the header slot, the title, each section's players (a tap opens the
 * player's sheet; a spinner shows while one of the player's actions runs), the footer slot, the
 * pull-to-refresh indicator and the three player sheets.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BoxWithConstraintsScope.SocialListContent(
    screenTitle: String,
    showHeader: Boolean,
    socialPlayers: List<FriendSection>,
    showFooter: Boolean,
    headerContent: (@Composable BoxWithConstraintsScope.() -> Unit)?,
    footerContent: (@Composable BoxWithConstraintsScope.() -> Unit)?,
    isEditable: Boolean,
    playersActionLoadingStates: ImmutableMap<String, ImmutableMap<SocialAction, LoadState>>,
    uiEventHandler: UiEventHandler,
    listState: LazyListState,
    density: Density,
    refreshing: Boolean,
    pullRefreshState: PullRefreshState,
    isLoading: Boolean,
    fenbeNoBottomSheet: LoadState,
    coroutineScope: CoroutineScope,
    blockPlayerConfirmationBottomSheet: LoadState,
    reportPlayerConfirmationBottomSheet: LoadState,
    headerHeight: MutableState<Dp>,
    isScrolled: Boolean,
    isEmpty: Boolean,
) {
    Column(Modifier.fillMaxSize().background(Color.Black)) {
        if (showHeader && headerContent != null) {
            BoxWithConstraints(Modifier.fillMaxWidth()) {
                ShowListHeaderContent(headerContent, overWidthThreshold(), 8.dp)
            }
        }
        LazyColumn(
            state = listState,
            modifier = Modifier.fillMaxSize().withTestTag("test_tag_social_list"),
            contentPadding = PaddingValues(12.dp),
        ) {
            item { Text(screenTitle, style = MaterialTheme.typography.headlineSmall, color = Color.White) }
            if (isEmpty && !isLoading) {
                item { Text("No players here yet.", color = Color.LightGray, modifier = Modifier.padding(top = 16.dp)) }
            }
            for (section in socialPlayers) {
                if (section.title.isNotEmpty() && section.items.isNotEmpty()) {
                    item { Text("${section.title} (${section.count})", color = Color.LightGray, modifier = Modifier.padding(top = 16.dp)) }
                }
                items(section.items, key = { section.type.name + it.player.id }) {
                    PlayerRow(it.player, playersActionLoadingStates[it.player.id], uiEventHandler)
                }
            }
            if (showFooter && footerContent != null) {
                item { BoxWithConstraints(Modifier.fillMaxWidth()) { footerContent() } }
            }
        }
    }
    if (isLoading) {
        CircularProgressIndicator(Modifier.align(Alignment.Center))
    }
    PullRefreshIndicator(refreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
    showSimpleSheet(fenbeNoBottomSheet, uiEventHandler, playersActionLoadingStates, coroutineScope)
    showSheet(blockPlayerConfirmationBottomSheet, uiEventHandler, playersActionLoadingStates, coroutineScope)
    FriendsSectionFooter.Render(reportPlayerConfirmationBottomSheet, uiEventHandler, playersActionLoadingStates, coroutineScope)
}

@Composable
private fun PlayerRow(player: FenbeNo, actionStates: ImmutableMap<SocialAction, LoadState>?, uiEventHandler: UiEventHandler) {
    Row(
        Modifier.fillMaxWidth().clickable { uiEventHandler.onUiEvent(OnPlayerRowClick(player.id)) }.padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(Modifier.weight(1f)) {
            Text(player.handle ?: player.id, color = Color.White)
            Text(player.presenceAppTitle ?: player.status.name, color = Color.Gray)
        }
        if (actionStates.isLoading()) {
            CircularProgressIndicator(Modifier.size(20.dp).withTestTag("test_tag_pending_${player.id}"))
        }
    }
}
