package identityflow

import identitycore.HandleSuggestionStatus

/** A handle suggested for the player, when [status] is [HandleSuggestionStatus.Success]. */
data class HandleSuggestion(val status: HandleSuggestionStatus, val handle: String? = null)
