package app.social.ui

import androidx.lifecycle.viewModelScope

import app.social2.FriendSection
import com.netflix.games.social.ui.SocialRepo
import com.netflix.mediaclient.ui.common.compose.UiEventHandler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import ui.state.EmptyState
import ui.state.LoadState

class SocialListViewModel(
    socialRepo: SocialRepo,
) : SocialViewModel(socialRepo) {

    /** The running search by handle, if any. */
    var searchJob: Job? = null

    /**
     * Starts with the bottom sheet hidden until an action changes it.
     */
    val uiState: MutableStateFlow<LoadState> =
        MutableStateFlow<LoadState>(EmptyState)

    /** The search by handle is this screen's header; its players can be invited, not unblocked. */
    val isSearchActive = MutableStateFlow(true)
    val isBlocking = MutableStateFlow(false)

    /**
     * WhileSubscribed(5000) keeps the repo flow alive for five seconds after the last collector
     * leaves. The null start value is filtered out, so consumers see only real states.
     */
    private val flowHolder: SocialListSource =
        SocialListSource(
            SocialStateSource(
                socialRepo.observeSuggestions()
                    .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)
                    .filterNotNull()
            )
        )

    val fenbeNoSection: Flow<FriendSection?> = flowHolder.sections

    override val eventHandler: UiEventHandler =
        SocialListEventHandler(
            viewModel = this,
        )

    /** The suggested players are fetched when the screen opens; a failure shows the error dialog. */
    override suspend fun awaitReady() = socialRepo.loadRecommendations().asResult<Any>().error == null

    override suspend fun loadInBackground() {
        // Runs the source on the IO dispatcher, off the caller's thread.
        withContext(context = Dispatchers.IO) {
            flowHolder.start()
        }
    }

}
