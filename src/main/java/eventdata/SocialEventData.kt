package eventdata

import events.SocialEventType
import viewlogging.ViewLoggingData

/** A view-logging context with the data a screen's views are logged with. */
class SocialEventData(val payload: ViewLoggingData) : SocialEventType()
