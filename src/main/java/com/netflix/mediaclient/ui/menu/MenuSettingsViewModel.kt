/*
 * Backs the in-game menu screen. It loads profiles, achievement counts, online visibility, social
 * counts, about-game details and a paged game discovery page from the injected repositories,
 * running blocking calls on the IO dispatcher and handing results back on the main dispatcher.
 * Results reach the UI in two ways: one-shot commands posted to navigateTo as Event values, and
 * lasting state held in LiveData and StateFlow properties. fetchGamePage replaces the whole
 * discovery state, and fetchMoreGamesForSection patches one section; each marks loading first and
 * then applies the response. onNetworkChange re-runs the profile, visibility, social and
 * achievement loads whenever connectivity comes back.
 */
package com.netflix.mediaclient.ui.menu

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.games.discovery.cl.DiscoveryCl
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.games.discovery.models.GraphQLGame
import com.netflix.games.discovery.network.DiscoveryNetwork
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.SingleLiveEvent
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.menu.menu2.MenuUiEvent
import logging.LogTag
import errors.ErrorCatalog as StatusCodes
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * View Model class for Main Menu screen
 */
class MenuSettingsViewModel(
    private val repository: MenuRepository,
    private val achievementsRepository: AchievementsRepo,
    private val discoveryRepository: DiscoveryRepo,
    private val discoveryCl: DiscoveryCl,
    private val socialRepository: SocialRepo,
    private val dataProcessingDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : ViewModel(), GamePageViewModel {

    /**
     * Assigning here also pushes the value into currentProfileMutableState, so collectors of
     * currentProfileState see every change. Always write through this property so the field and
     * the flow stay in step.
     */
    var currentProfile: UserProfile? = null
        set(value) {
            field = value
            currentProfileMutableState.value = value
        }
    /**
     * Returns the same DiscoveryCl instance passed to the constructor, for internal callers.
     */
    internal val discoveryLogger: DiscoveryCl
        get() = discoveryCl
    /**
     * Carries one-shot navigation and dialog commands. Every open method and every response
     * handler posts here with postValue, so they can be called from any thread.
     */
    val navigateTo = SingleLiveEvent<Event>()
    /**
     * Stays null until a profiles response arrives or currentProfile is assigned.
     */
    private val currentProfileMutableState = MutableStateFlow<UserProfile?>(null)
    val currentProfileState: StateFlow<UserProfile?> = currentProfileMutableState.asStateFlow()
    private val profilesLiveData = MutableLiveData<List<UserProfile>>()
    val profiles: LiveData<List<UserProfile>>
        get() = profilesLiveData
    internal val aboutGameLiveData = MutableLiveData<MenuAboutGame>()
    val aboutGame: LiveData<MenuAboutGame>
        get() = aboutGameLiveData
    private val achievementCountLiveData = MutableLiveData<AchievementCount>()
    /**
     * Holds the collection started by fetchAchievementCount, so that a later call can cancel it
     * before starting another and avoid two collectors posting counts.
     */
    private var achievementCountJob: Job? = null
    val achievementCount: LiveData<AchievementCount>
        get() = achievementCountLiveData
    /**
     * Starts from a default GamePageState. fetchGamePage replaces it wholesale, and
     * fetchMoreGamesForSection edits single sections in place.
     */
    private val gamePageMutableState = MutableStateFlow(GamePageState())
    override val gamePageState: StateFlow<GamePageState> = gamePageMutableState.asStateFlow()
    /**
     * Starts true, so the UI shows loading until handleProfilesListResponse or
     * setLoadingForCompose sets it to false.
     */
    private val loadingState = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean>
        get() = loadingState
    /**
     * Assumes a network is present until onNetworkChange reports otherwise.
     */
    private val networkState = MutableStateFlow(true)
    val hasNetwork: StateFlow<Boolean>
        get() = networkState

    /**
     * Mutable state flow for social visibility
     */
    private val onlineVisibilityState = MutableStateFlow<OnlineVisibilitySettingWrapper?>(null)

    /**
     * Read-only state flow for social visibility
     */
    val onlineVisibilitySettingState: StateFlow<OnlineVisibilitySettingWrapper?>
        get() = onlineVisibilityState.asStateFlow()

    /**
     * The flow is built on first access and then shared in viewModelScope. It reads 0 until the
     * first upstream value arrives, and upstream collection stops 5 seconds after the last
     * subscriber leaves.
     */
    val invitesCount: StateFlow<Int> by lazy {
        socialRepository.invitesCountFlow()
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5_000L),
                0
            )
    }

    /**
     * Shared the same way as invitesCount: created lazily, starting at 0, with upstream kept alive
     * for 5 seconds after the last subscriber.
     */
    val availableFriendsCount: StateFlow<Int> by lazy {
        socialRepository.availableFriendsCountFlow()
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5_000L),
                0
            )
    }

    /**
     * Fetches the list of profiles. If the response status asks for it, the menu is closed;
     * otherwise the current profile is set, [profiles] gets the non-kids profiles and
     * loading ends.
     */
    fun fetchProfilesList() {
        // The repository call runs on ioDispatcher, and only the handling of its result is moved
        // to mainDispatcher.
        viewModelScope.launch(ioDispatcher) {
            val result = repository.getProfilesList()
            withContext(mainDispatcher) {
                handleProfilesListResponse(result.status, result.profiles, result.currentProfile)
            }
        }
    }

    /**
     * Internal, so the outcome handling can be driven directly without a repository call.
     */
    internal fun handleProfilesListResponse(
        status: Status,
        profileList: List<UserProfile>,
        profile: UserProfile?
    ) {
        // A PROFILES_UNAVAILABLE status only closes the menu. The current profile, the profile
        // list and isLoading are left untouched.
        if (StatusCodes.PROFILES_UNAVAILABLE == status) {
            navigateTo.postValue(Event.Close)
        } else {
            currentProfile = profile
            // Kids profiles are dropped before posting. For example, three profiles with one kids
            // profile post a list of two, and an empty input posts an empty list.
            profilesLiveData.postValue(profileList.filter { !it.isKidsProfile() })
            loadingState.tryEmit(false)
        }
    }

    /**
     * Refreshes social data from the social repository
     *
     * This function launches two separate coroutines:
     * - one runs [SocialRepo.refreshFriends]
     * - one runs [SocialRepo.refreshInvites]
     */
    fun fetchSocials() {
        // The two refreshes are independent coroutines, so neither waits for the other and their
        // completion order is not fixed.
        viewModelScope.launch(ioDispatcher) {
            socialRepository.refreshFriends()
        }
        viewModelScope.launch(ioDispatcher) {
            socialRepository.refreshInvites()
        }
    }

    /**
     * Requests a refresh of the profiles list from the service and
     * emits the loading event.
     */
    fun refreshProfilesList() {
        // The refresh is launched first and Loading is posted right after, so the UI shows loading
        // before the refresh can finish.
        refreshProfilesListAsync()
        navigateTo.postValue(Event.Loading)
    }

    /**
     * Unlike refreshProfilesList, this posts no Loading event; onNetworkChange uses this form.
     */
    fun refreshProfilesListAsync() {
        viewModelScope.launch(ioDispatcher) {
            val status = repository.refreshProfiles()
            withContext(mainDispatcher) {
                handleRefreshProfilesResponse(status)
            }
        }
    }

    /**
     * A successful refresh is followed by fetchProfilesList, so each successful cycle makes two
     * repository calls: refreshProfiles and then getProfilesList.
     */
    internal fun handleRefreshProfilesResponse(status: Status) {
        if (status.isSuccess()) {
            fetchProfilesList()
        } else {
            navigateTo.postValue(Event.ShowRefreshProfilesError)
        }
    }

    /**
     * Requests current achievement count for the current logged-in user profile
     */
    fun fetchAchievementCount() {
        // Cancelling first means repeated calls, such as one on each reconnect, leave only one
        // live collector.
        achievementCountJob?.cancel()
        achievementCountJob = viewModelScope.launch(ioDispatcher) {
            // The collection runs until its job is cancelled or viewModelScope ends. Results whose
            // data is null are skipped, so achievementCount keeps its last posted count.
            achievementsRepository.observeAchievementCount()
                .collect { result ->
                    result.data?.let { achievementCountLiveData.postValue(it) }
                }
        }
    }

    /**
     * Requests the current state of social visibility
     */
    fun fetchOnlineVisibilitySetting() {
        viewModelScope.launch(ioDispatcher) {
            // The wrapper is chosen by the enum ordinal of the fetched value, so reordering that
            // enum's constants changes which wrapper each setting maps to.
            val result = socialRepository.fetchVisibility()

            // the second audience option carries the current game's title
            onlineVisibilityState.value = when (result.data?.ordinal) {
                // Null data resets the state to null instead of keeping the previous setting.
                null -> null
                0 -> OnlineVisibilitySettingWrapper.Hidden
                1 -> OnlineVisibilitySettingWrapper.WithGameTitle(repository.getCurrentGameTitle())
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Fetches the information needed for "About" dialog
     */
    fun fetchAboutGameInfo(context: Context) {
        // The three version values are read on the calling thread; only the ESN lookup below is
        // moved to ioDispatcher.
        val sdkVersion = repository.getNgpUserVersion()
        val gameVersion = repository.getGameAppVersion(context)
        val gameBuildVersion = repository.getGameAppBuildVersion(context)
        // Posts the versions at once, before the ESN is known, so the dialog can show them
        // immediately. The coroutine below replaces this value with one that adds the ESN.
        aboutGameLiveData.postValue(
            MenuAboutGame(
                "",
                sdkVersion,
                gameVersion,
                gameBuildVersion
            )
        )

        // If getEsn throws, the replacement below never happens and aboutGame keeps the value
        // posted above.
        viewModelScope.launch(ioDispatcher + exceptionHandler) {
            val esn = repository.getEsn()

            withContext(mainDispatcher) {
                // Assigning value directly is allowed here because this block runs on
                // mainDispatcher.
                aboutGameLiveData.value = MenuAboutGame(esn, sdkVersion, gameVersion, gameBuildVersion)
            }
        }
    }

    /**
     * Triggers logout functionality
     */
    fun logout() {
        viewModelScope.launch(ioDispatcher) {
            val result = repository.logout()

            withContext(mainDispatcher) {
                handleLogoutResponse(result.status, result.message)
            }
        }
    }

    /**
     * Success closes the menu. Failure posts ShowLogoutError carrying the status and the possibly
     * null message for the UI to show.
     */
    internal fun handleLogoutResponse(status: Status, message: String?) {
        if (status.isSuccess()) {
            navigateTo.postValue(Event.Close)
        } else {
            navigateTo.postValue(Event.ShowLogoutError(status, message))
        }
    }

    /**
     * Clears the repository when the view model is destroyed.
     */
    public override fun onCleared() {
        super.onCleared()
        // Releases whatever the menu repository holds when this view model is discarded; it is the
        // only teardown this class performs.
        repository.clear()
    }

    /**
     * This method and the open methods below only post an Event; the observer of navigateTo
     * performs the actual screen change.
     */
    fun onAchievements() {
        navigateTo.postValue(Event.OpenAchievements)
    }

    fun openSignOut() {
        navigateTo.postValue(Event.SignOut)
    }

    fun openHelp() {
        navigateTo.postValue(Event.OpenHelp)
    }

    fun openProfileSelector() {
        navigateTo.postValue(Event.OpenProfileSelector)
    }

    fun openAccountSetting() {
        navigateTo.postValue(Event.OpenAccountSetting)
    }

    fun openGameHandle() {
        navigateTo.postValue(Event.OpenGameHandle)
    }

    fun openCommunityGuidelines() {
        navigateTo.postValue(Event.OpenCommunityGuidelines)
    }

    fun openOnlineVisibility() {
        navigateTo.postValue(Event.OpenOnlineVisibility)
    }

    fun openFriends() {
        navigateTo.postValue(Event.OpenFriends)
    }

    fun openBlockedPlayers() {
        navigateTo.postValue(Event.OpenBlockedPlayers)
    }

    /**
     * The new state is emitted first. Only a reconnect triggers the four reloads; losing the
     * network triggers no work, and the achievement collection is restarted rather than
     * duplicated.
     */
    fun onNetworkChange(isNetworkAvailable: Boolean) {
        networkState.tryEmit(isNetworkAvailable)
        if (isNetworkAvailable) {
            refreshProfilesListAsync()
            fetchOnlineVisibilitySetting()
            fetchSocials()
            fetchAchievementCount()
        }
    }

    /**
     * Lets the Compose screen override the loading flag that profile loading otherwise controls.
     */
    fun setLoadingForCompose(isLoading: Boolean) {
        loadingState.tryEmit(isLoading)
    }

    /**
     * The continue action is logged before the menu is closed.
     */
    fun onContinueToPlay(appView: AppView, defaultPreloadCommand: CommandValue) {
        discoveryCl.logContinueToPlay(appView, defaultPreloadCommand)
        navigateTo.postValue(Event.Close)
    }

    /**
     * One UUID is created and used for both the selection log and the posted event, which ties the
     * two together.
     */
    override fun onGameClicked(game: GraphQLGame) {
        discoveryCl.logGameClicked(game.trackingInfo)
        val sharedMetadataUuid = discoveryCl.createSharedMetadataUuid()
        discoveryCl.logGameSelected(sharedMetadataUuid, game.trackingInfo)
        navigateTo.postValue(
            when (val packageName = game.androidDetails?.app?.packageName) {
                // When androidDetails, app or packageName is null, the game details screen is
                // chosen; otherwise the game is opened or sent to the store by its package name.
                null -> {
                    Event.OpenGameDetails(
                        gameId = game.gameId,
                        sharedMetadataUUID = sharedMetadataUuid,
                        unifiedEntityId = game.unifiedEntityId,
                        trackingInfo = game.trackingInfo
                    )
                }

                else -> {
                    // universalDeeplink is null whenever game.deeplinks is null.
                    Event.OpenGameOrInPlayStore(
                        gamePackageName = packageName,
                        sharedMetadataUUID = sharedMetadataUuid,
                        universalDeeplink = game.deeplinks?.universalDeeplink
                    )
                }
            }
        )
    }

    /**
     * The whole state is reset to a fresh LOADING state before the request, which drops any
     * sections loaded earlier. The coroutine uses viewModelScope's default dispatcher, and only
     * the success conversion moves to dataProcessingDispatcher.
     */
    override fun fetchGamePage() {
        discoveryCl.logGamePageRequested()
        gamePageMutableState.update {
            GamePageState(pageLoadingState = LoadingState.LOADING)
        }
        viewModelScope.launch {
            val response = discoveryRepository.loadGamePage()
            gamePageMutableState.update {
                buildNewGamePageState(response)
            }
        }
    }

    /**
     * On success, the page is converted to state on dataProcessingDispatcher. On failure, the
     * error code and message are logged and a fresh ERROR state with no loaded sections is
     * returned.
     */
    internal suspend fun buildNewGamePageState(
        result: DiscoveryNetwork.DiscoveryPageResult
    ): GamePageState {
        return when (result) {
            is DiscoveryNetwork.DiscoveryPageResult.Success -> {
                // when page is loaded successfully, create game page state
                withContext(dataProcessingDispatcher) {
                    buildNewGamePageStateAsync(result)
                }
            }

            is DiscoveryNetwork.DiscoveryPageResult.Failure -> {
                discoveryCl.logError(
                    MenuSettingsRepository.PNX("") + result.errorCode +
                        MenuSettingsRepository.PNX("") + result.errorMessage
                )
                GamePageState(pageLoadingState = LoadingState.ERROR)
            }
        }
    }

    /**
     * The destructuring follows the component order of FetchMoreGamesBySectionParams, so
     * reordering its properties would silently swap these four values.
     */
    override fun fetchMoreGamesForSection(fetchParams: FetchMoreGamesBySectionParams) {
        val (requestId, targetedSectionCursor, sectionIndex, nextPageEntityCursor) = fetchParams

        // set loading state to true when starting fetch operation
        gamePageMutableState.update { currentState: GamePageState ->
            currentState.copy(
                gameSectionsStates = updateTargetGameSectionStateToLoading(
                    currentState.gameSectionsStates,
                    targetedSectionCursor
                )
            )
        }

        viewModelScope.launch {
            // A null next-page cursor is sent as an empty string, so the repository always
            // receives a non-null cursor.
            val response = discoveryRepository.getDiscoverySection(
                nextPageEntityCursor ?: "",
                targetedSectionCursor
            )
            // The state is read inside update when the response arrives, so changes made to other
            // sections while the request was in flight are kept.
            gamePageMutableState.update { currentState ->
                currentState.copy(
                    gameSectionsStates = when (response) {
                        is DiscoveryNetwork.DiscoverySectionResult.Success -> {
                            // when successful, update the targeted game section
                            // with new entities and pagination
                            withContext(dataProcessingDispatcher) {
                                // Receives the section index, the request id and the current
                                // section list so that only the targeted section gets the new
                                // entities and pagination.
                                updateTargetGameSectionStatesAsync(
                                    requestId = requestId,
                                    targetedSectionCursor = targetedSectionCursor,
                                    response = response,
                                    targetedSectionIndex = sectionIndex,
                                    currentGameSectionsStates = currentState.gameSectionsStates
                                )
                            }
                        }

                        is DiscoveryNetwork.DiscoverySectionResult.Failure -> {
                            // if failed, reset the loading state of the targeted section to ERROR
                            discoveryCl.logError(
                                MenuSettingsRepository.PNX("") + response.errorCode +
                                    MenuSettingsRepository.PNX("") + response.errorMessage
                            )

                            // Every section whose cursor matches is set to ERROR, and all others
                            // are kept as they are. If no cursor matches, the list comes back
                            // unchanged.
                            currentState.gameSectionsStates.map { currentSectionState ->
                                if (currentSectionState.data.sectionCursor == targetedSectionCursor) {
                                    currentSectionState.copy(
                                        loadingState = LoadingState.ERROR
                                    )
                                } else {
                                    currentSectionState
                                }
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Impressions are only logged; no state or navigation changes.
     */
    override fun onGameImpression(trackingInfo: GameTrackingInfo) {
        discoveryCl.logGameImpression(trackingInfo)
    }

    /**
     * Data subclasses carry what the receiver needs to act on; the object subclasses are plain
     * commands with no payload.
     */
    sealed class Event {
        data class ShowLogoutError(
            val status: Status,
            val message: String?
        ) : Event()

        object OpenAchievements : Event()

        object SignOut : Event()

        object Close : Event()

        object ShowRefreshProfilesError : Event()

        object Loading : Event()

        object OpenHelp : Event()

        object OpenProfileSelector : Event()

        object OpenAccountSetting : Event()

        object OpenGameHandle : Event()

        object OpenCommunityGuidelines : Event()

        object OpenOnlineVisibility : Event()

        object OpenFriends : Event()

        object OpenBlockedPlayers : Event()

        data class OpenGameDetails(
            val gameId: Int,
            val sharedMetadataUUID: String,
            val unifiedEntityId: String,
            val trackingInfo: GameTrackingInfo
        ) : Event()

        data class OpenGameOrInPlayStore(
            val gamePackageName: String,
            val sharedMetadataUUID: String,
            val universalDeeplink: String?
        ) : Event()
    }

    /**
     * The token is created on ioDispatcher. openAutoLoginUrlInApp is then called on mainDispatcher
     * with the result and both callbacks.
     */
    fun fetchAutoLoginTokenAndOpenUrlInApp(
        openInApp: (String) -> Unit,
        onFailure: () -> Unit
    ) {
        viewModelScope.launch(ioDispatcher) {
            val result = repository.createAutoLoginToken()
            withContext(mainDispatcher) {
                openAutoLoginUrlInApp(result, openInApp, onFailure)
            }
        }
    }

    companion object : LogTag(MenuSettingsRepository.PNX(""))

    /**
     * Marks every section whose cursor matches as LOADING and keeps the list's order and size. For
     * example, cursors a, b and c with target b give a, b as LOADING, and c.
     */
    internal fun updateTargetGameSectionStateToLoading(
        gameSectionStates: List<GameSectionState>,
        targetSectionCursor: String
    ): List<GameSectionState> = gameSectionStates.map { currentSection ->
        if (currentSection.data.sectionCursor == targetSectionCursor) {
            currentSection.copy(loadingState = LoadingState.LOADING)
        } else {
            currentSection
        }
    }

    /**
     * Routes Compose UI events to the same methods the older entry points use. NavigationBack and
     * BackToGame close the menu, while CloseErrorDialog, Refresh and RetryConnectivity are ignored
     * here.
     */
    val uiEventHandler: UiEventHandler = object : UiEventHandler {
        override fun onUiEvent(uiEvent: UiEvent) {
            when (uiEvent) {
                is BaseUiEvent -> {
                    when (uiEvent) {
                        BaseUiEvent.NavigationBack,
                        BaseUiEvent.BackToGame -> {
                            navigateTo.postValue(Event.Close)
                        }

                        is BaseUiEvent.CloseErrorDialog,
                        BaseUiEvent.Refresh,
                        BaseUiEvent.RetryConnectivity -> Unit
                    }
                }

                is MenuUiEvent -> {
                    // This when has no else branch, so it must cover every MenuUiEvent; each new
                    // menu event needs a branch here.
                    when (uiEvent) {
                        MenuUiEvent.MenuItemAchievementsClicked -> onAchievements()
                        MenuUiEvent.MenuItemFriendsClicked -> openFriends()
                        MenuUiEvent.OpenAccountSettings -> openAccountSetting()
                        MenuUiEvent.OpenBlockedPlayers -> openBlockedPlayers()
                        MenuUiEvent.OpenCommunityGuidelines -> openCommunityGuidelines()
                        MenuUiEvent.OpenGameHandle -> openGameHandle()
                        MenuUiEvent.OpenHelp -> openHelp()
                        MenuUiEvent.OpenOnlineVisibility -> openOnlineVisibility()
                        MenuUiEvent.OpenProfileSelector -> openProfileSelector()
                        MenuUiEvent.SignOut -> openSignOut()
                    }
                }
            }
        }
    }

    // Keeps failures while loading the about-game details from crashing the app
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> }
}
