/*
 * UI event for dismissing the player bottom sheet, flagging end of flow.
 */
package ui.events

data class OnSocialsPlayerBottomSheetDismiss(val endOfFlow: Boolean) : SocialUiEvent
