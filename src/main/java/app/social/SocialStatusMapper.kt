/*
 * Maps social event types to the connection state they leave. A rejection gives BLOCKED, an
 * invitation gives INCOMING_INVITE, a connection gives CONNECTED, and the other five listed types
 * reset to NONE.
 */
package app.social

import ixrenia.ConnectionState

fun SocialEventType.toSocialStatus(): ConnectionState {
    return when (this) {
        SocialEventType.REJECTED -> ConnectionState.BLOCKED
        SocialEventType.JOINED -> ConnectionState.NONE
        SocialEventType.INVITED_BY -> ConnectionState.INCOMING_INVITE
        SocialEventType.NOT_INVITED -> ConnectionState.NONE
        SocialEventType.CONNECTED -> ConnectionState.CONNECTED

        SocialEventType.UNJOINED,
        SocialEventType.OFFLINE,
        SocialEventType.LEFT -> ConnectionState.NONE
    }
}

/** The relationship an event of [type] leaves, as its topic's [SocialEventType] gives it. */
object SocialStatusMapper {
    fun toSocialStatus(type: TopicType?): ConnectionState = SocialEventType.of(type).toSocialStatus()
}
