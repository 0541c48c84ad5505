/*
 * Routes social-list UI events. A search-by-handle click starts a fetch for that handle in the
 * view model's scope, and every event that is not a SearchEvent goes to the view model's base
 * handler.
 */
package app.social.ui

import androidx.lifecycle.viewModelScope

import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler

import kotlinx.coroutines.launch

import ui.events.OnSearchByHandleClick
import ui.events.SearchEvent

internal class SocialListEventHandler(
    private val viewModel: SocialListViewModel,
) : UiEventHandler {

    override fun onUiEvent(uiEvent: UiEvent) {
        when (uiEvent) {
            is SearchEvent -> {
                // Any other SearchEvent subtype matches no branch, so it is dropped and never
                // reaches the base handler.
                when (uiEvent) {
                    is OnSearchByHandleClick -> {
                        val handle = uiEvent.handle
                        // a new search replaces the one still running
                        viewModel.searchJob?.cancel()
                        viewModel.searchJob = viewModel.viewModelScope.launch {
                            viewModel.fetchUser(handle)
                        }
                    }
                }
            }

            else -> {
                viewModel.baseEventHandler.onUiEvent(uiEvent)
            }
        }
    }
}
