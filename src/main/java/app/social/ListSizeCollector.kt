/*
 * Emits each received list's size downstream; an empty list emits 0.
 */
package app.social

import kotlinx.coroutines.flow.FlowCollector

internal class ListSizeCollector(private val collector: FlowCollector<Int>) :
    FlowCollector<List<Any>> {

    override suspend fun emit(value: List<Any>) {
        collector.emit(value.size)
    }
}
