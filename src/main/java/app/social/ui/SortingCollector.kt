/*
 * Forwards each emitted list to the wrapped collector as a new list sorted with SortComparator.
 */
package app.social.ui

import kotlinx.coroutines.flow.FlowCollector

class SortingCollector<T>(
    private val collector: FlowCollector<List<T>>
) : FlowCollector<List<T>> {
    override suspend fun emit(value: List<T>) {
        val sorted = value.sortedWith(SortComparator)
        collector.emit(sorted)
    }
}
