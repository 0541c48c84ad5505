package logging

/** Where a component writes its log lines. */
interface LogWriter
