package ui.events

import app.social2.FenbeNo
import app.social2.ReportPlayerData
import com.netflix.mediaclient.ui.common.compose.UiEvent
import ixrenia.SocialAction

/** An event of the social screens, handled by SocialUiEventHandler. */
interface SocialUiEvent : UiEvent

/** A search on the Add Friends screen, handled by SocialListEventHandler. */
interface SearchEvent : UiEvent

/** The list screen's buttons: close goes back, Add Friends opens the Add Friends screen. */
sealed class ListUiEvent : SocialUiEvent {
    object ButtonClick : ListUiEvent()

    object AddFriendsClick : ListUiEvent()
}

/** Clears the state of [action] for [playerId] (e.g. when its error dialog is closed). */
data class OnPendingActionDismiss(val playerId: String, val action: SocialAction) : SocialUiEvent

/** Opens the block confirmation sheet for [fenbeNo]. */
data class OnBlockPlayerClick(val fenbeNo: FenbeNo) : SocialUiEvent

/** Opens the secondary (footer) sheet for [fenbeNo]. */
data class OnSecondarySheetOpen(val fenbeNo: FenbeNo) : SocialUiEvent

/** The secondary sheet was hidden; [uiEventAfterDismiss] runs after. */
data class OnSecondaryDismiss(
    val endOfFlow: Boolean,
    val uiEventAfterDismiss: SocialUiEvent? = null,
) : SocialUiEvent

data class ReportPlayerEvent(val reportPlayerData: ReportPlayerData) : SocialUiEvent
