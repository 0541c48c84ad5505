/*
 * UI event confirming that the given player should be blocked.
 */
package ui.events

data class OnBlockPlayerConfirmedClick(val playerId: String) : SocialUiEvent
