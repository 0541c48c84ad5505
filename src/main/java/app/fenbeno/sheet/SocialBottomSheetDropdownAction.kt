/*
 * Describes one dropdown entry of the sheet: its action, label, icon, click event and dismissal
 * flags.
 */
package app.fenbeno.sheet

import com.netflix.hawkins.consumer.icons.HawkinsIcon
import ixrenia.SocialAction
import ui.events.SocialUiEvent

data class SocialBottomSheetDropdownAction(
    val socialAction: SocialAction,
    val text: String,
    val icon: HawkinsIcon,
    val socialsListUiEventOnClicked: SocialUiEvent,
    val dismissBottomSheetOnClicked: Boolean,
    val endOfFlowAfterDismiss: Boolean,
)
