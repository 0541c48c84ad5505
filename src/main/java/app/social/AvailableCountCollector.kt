/*
 * Turns each emitted presence list into the number of Available entries and emits that count
 * downstream; an empty list emits 0.
 */
package app.social

import app.presence.PresenceStatus
import app.social2.FenbeNo
import kotlinx.coroutines.flow.FlowCollector

internal class AvailableCountCollector(private val collector: FlowCollector<Int>) :
    FlowCollector<List<FenbeNo>> {
    override suspend fun emit(value: List<FenbeNo>) {
        var count = 0
        value.forEach {
            if (it.status == PresenceStatus.Available) {
                // The pre-increment and sign check throw once the count would pass Int.MAX_VALUE.
                if (++count < 0) throw ArithmeticException("Count overflow has happened.")
            }
        }
        collector.emit(count)
    }
}
