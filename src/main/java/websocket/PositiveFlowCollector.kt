package websocket

import kotlinx.coroutines.flow.FlowCollector

class PositiveFlowCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {

    companion object {
        lateinit var illegalStateMessage: String

        init {
            initStrings(false)
        }

        fun initStrings(z: Boolean) {
            if (z) {
                initStrings(false)
            }
            illegalStateMessage = JsonMessage.decode("")
        }

    }

    override suspend fun emit(value: T) {
        val b2 = (value as Number).toInt() > 0
        collector.emit(b2)
    }

}
