/*
 * UI event for accepting an incoming invite from the given player.
 */
package ui.events

data class OnIncomingInviteAcceptClick(val playerId: String) : SocialUiEvent
