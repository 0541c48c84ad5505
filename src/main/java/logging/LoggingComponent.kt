package logging

/** A component that hands out the log writer it writes to. */
interface LoggingComponent {
    fun getLogger(): LogWriter
}
