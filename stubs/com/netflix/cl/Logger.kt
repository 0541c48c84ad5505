// Stand-in for the client-logging (CL) library: events are kept in memory in the order logged, not sent.
package com.netflix.cl

class Logger {
    private val logged = mutableListOf<Any>()

    /** Every event logged so far, oldest first. */
    val events: List<Any>
        get() = synchronized(logged) { logged.toList() }

    fun logEvent(event: Any) {
        synchronized(logged) { logged.add(event) }
    }

    /** The events stay in memory: there is nothing to send. */
    fun flush() {}

    fun clear() {
        synchronized(logged) { logged.clear() }
    }

    companion object {
        @JvmField
        val INSTANCE = Logger()

        fun logEvent(event: Any) = INSTANCE.logEvent(event)
    }
}
