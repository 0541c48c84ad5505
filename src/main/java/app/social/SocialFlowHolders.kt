package app.social

import kotlinx.coroutines.flow.Flow

/** The player's social activity: the invites received. */
data class ActivityFlowHolder(val flow: Flow<*>)

/** What the player is notified of: its friends. */
data class NotificationFlowHolder(val flow: Flow<*>)
