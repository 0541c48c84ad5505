// Stand-in for the client-logging (CL) library: events are kept in memory in the order logged, not sent.
package com.netflix.cl

class Logger {
    private val logged = mutableListOf<Any>()
    private var flushedCount = 0

    /** Every event logged so far, oldest first. */
    val events: List<Any>
        get() = synchronized(logged) { logged.toList() }

    /** The events logged since the last [flush]. */
    val pending: List<Any>
        get() = synchronized(logged) { logged.subList(flushedCount, logged.size).toList() }

    fun logEvent(event: Any) {
        synchronized(logged) { logged.add(event) }
    }

    /** Hands on the pending events; here that marks them as sent. */
    fun flush() {
        synchronized(logged) { flushedCount = logged.size }
    }

    fun clear() {
        synchronized(logged) {
            logged.clear()
            flushedCount = 0
        }
    }

    companion object {
        @JvmField
        val INSTANCE = Logger()

        fun logEvent(event: Any) = INSTANCE.logEvent(event)
    }
}
