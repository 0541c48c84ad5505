package com.netflix.mediaclient.util

/** The server time last learnt from the MSL server, and the local time it was learnt at. */
object ClockOffset {
    @JvmField
    var serverTimeMillis = 0L

    @JvmField
    var localTimeMillis = 0L
}
