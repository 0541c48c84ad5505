package com.netflix.mediaclient.ui.achievements

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import repository.AchievementFilter

/** The achievements screen's data: the lists and the count as the device keeps them, refreshed from the server. */
class AchievementsViewModel(private val repository: AchievementsRepo) : ViewModel() {
    sealed class Event {
        object Loading : Event()
        object Loaded : Event()
    }

    val navigateTo = MutableLiveData<Event>()
    private val offline = MutableStateFlow(false)

    val achievementCount: LiveData<AchievementCount> = repository.observeCount().asLiveData()
    val allAchievements: LiveData<AchievementsState> = state(repository.observeAchievements())
    val unlockedAchievements: LiveData<AchievementsState> = state(repository.observeAchievements(AchievementFilter.UNLOCKED))
    val lockedAchievements: LiveData<AchievementsState> = state(repository.observeAchievements(AchievementFilter.LOCKED))

    private fun state(achievements: Flow<List<Achievement>>) = combine(achievements, offline, ::AchievementsState).asLiveData()

    /** Refreshes the achievements from the server; the lists and the count follow. */
    fun fetchAchievements() {
        navigateTo.value = Event.Loading
        viewModelScope.launch {
            repository.fetchAchievements()
            navigateTo.value = Event.Loaded
        }
    }

    fun handleNetworkChange(offline: Boolean) {
        this.offline.value = offline
    }
}

class AchievementsViewModelFactory(private val repository: AchievementsRepo) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = AchievementsViewModel(repository) as T
}
