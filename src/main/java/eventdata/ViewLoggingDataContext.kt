package eventdata

import events.ViewLoggingContext
import viewlogging.ViewLoggingData

/** A view-logging context with the data a screen's views are logged with. */
class ViewLoggingDataContext(val payload: ViewLoggingData) : ViewLoggingContext()
