/*
 * Search event asking to look up a player by the given handle.
 */
package ui.events

data class OnSearchByHandleClick(val handle: String) : SearchEvent
