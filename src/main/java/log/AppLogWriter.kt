package log

import logging.LogWriter

/** The SDK's log writer, which components are built with. */
class AppLogWriter : LogWriter
