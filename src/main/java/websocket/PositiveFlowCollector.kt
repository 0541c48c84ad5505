/*
 * Adapts a collector of Booleans to take numeric values, forwarding whether each value's integer
 * part is positive: 3 gives true, 0.9 and -2 give false, and a non-number throws
 * ClassCastException.
 */
package websocket

import kotlinx.coroutines.flow.FlowCollector

class PositiveFlowCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {

    companion object {
        lateinit var illegalStateMessage: String

        init {
            initStrings(false)
        }

        fun initStrings(reversed: Boolean) {
            if (reversed) {
                initStrings(false)
            }
            illegalStateMessage = JsonMessage.decode("")
        }

    }

    override suspend fun emit(value: T) {
        collector.emit((value as Number).toInt() > 0)
    }

}
