// Stand-in for the client-logging (CL) game events: each keeps the fields it is made with.
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.Event
import com.netflix.cl.model.game.ErrorType

class ErrorOccurred(
    val context: Any?,
    val errorType: ErrorType,
    val errorDetails: ErrorDetails,
    val sessionId: String?,
) : Event(context, errorType, errorDetails, sessionId)

class AuthCheckFailed(vararg fields: Any?) : Event(*fields)

class AuthCheckSucceeded(vararg fields: Any?) : Event(*fields)

class SocialGetPresenceEnd(vararg fields: Any?) : Event(*fields)

class SocialListFriendsEnd(vararg fields: Any?) : Event(*fields)

class StatEventCompleted(vararg fields: Any?) : Event(*fields)

class StatEventStarted(vararg fields: Any?) : Event(*fields)

class SummarizeSocialDB(vararg fields: Any?) : Event(*fields)
