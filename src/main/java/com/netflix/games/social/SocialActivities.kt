package com.netflix.games.social

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.social.getSocialComponents
import app.social.ui.BaseViewModel
import app.social.ui.FetchDataLambda
import app.social.ui.FriendsViewModel
import app.social.ui.NavigateBackEvent
import app.social.ui.NavigateToAddFriendsEvent
import app.social.ui.SocialListViewModel
import app.social.ui.SocialPlayersViewModel
import app.social2.AudienceOption
import com.netflix.games.NetflixResult
import com.netflix.games.social.ui.SocialRepo
import friends.ui.FriendsScreen
import friends.ui.PlayersScreen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** Makes a view model of the social screens on the platform's social repository. */
private inline fun <reified T : ViewModel> ComponentActivity.socialViewModel(crossinline create: (SocialRepo) -> T): T =
    ViewModelProvider(this, viewModelFactory { initializer { create(getSocialComponents()) } })[T::class.java]

/** Closes the activity when the screen's view model navigates back. */
private fun ComponentActivity.finishOnBack(viewModel: BaseViewModel) =
    viewModel.navigationEvents.observe(this) { if (it == NavigateBackEvent) finish() }

@Composable
private fun SocialTheme(content: @Composable () -> Unit) =
    MaterialTheme(colorScheme = darkColorScheme()) { content() }

/** The player's friends and incoming invites; its Add Friends button opens the Add Friends screen. */
class FriendsListActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val friends = socialViewModel { FriendsViewModel(it) }
        val addFriends = socialViewModel { SocialListViewModel(it) }
        var showAddFriends by mutableStateOf(false)
        friends.navigationEvents.observe(this) {
            when (it) {
                NavigateBackEvent -> finish()
                NavigateToAddFriendsEvent -> {
                    showAddFriends = true
                    addFriends.start()
                }
            }
        }
        addFriends.navigationEvents.observe(this) { if (it == NavigateBackEvent) showAddFriends = false }
        friends.start()
        setContent {
            SocialTheme {
                if (showAddFriends) {
                    BackHandler { showAddFriends = false }
                    FriendsScreen(addFriends, Modifier.fillMaxSize())
                } else {
                    FriendsScreen(friends, Modifier.fillMaxSize())
                }
            }
        }
    }

    companion object {
        fun start(activity: Activity) = activity.startActivity(Intent(activity, FriendsListActivity::class.java))
    }
}

/** The players the player has blocked. */
class BlockedPlayersActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = socialViewModel { SocialPlayersViewModel(it) }
        finishOnBack(viewModel)
        viewModel.start()
        setContent { SocialTheme { PlayersScreen(viewModel, Modifier.fillMaxSize()) } }
    }

    companion object {
        fun start(activity: Activity) = activity.startActivity(Intent(activity, BlockedPlayersActivity::class.java))
    }
}

/** Who sees the player's game presence, as the backend keeps it; a choice is sent, then read back. */
class OnlineVisibilityViewModel(override val socialRepo: SocialRepo) : FetchDataLambda() {
    val failed = MutableStateFlow(false)

    fun load() {
        viewModelScope.launch { failed.value = !invoke() }
    }

    fun select(option: AudienceOption) {
        viewModelScope.launch {
            val error = (socialRepo.setVisibility(option) as? NetflixResult<*>)?.error
            failed.value = error != null || !invoke()
        }
    }
}

class OnlineVisibilityActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = socialViewModel { OnlineVisibilityViewModel(it) }
        viewModel.load()
        setContent { SocialTheme { OnlineVisibilityScreen(viewModel) } }
    }

    companion object {
        fun start(activity: Activity) = activity.startActivity(Intent(activity, OnlineVisibilityActivity::class.java))
    }
}

@Composable
private fun OnlineVisibilityScreen(viewModel: OnlineVisibilityViewModel) {
    val selected by viewModel.audienceOptionState.collectAsState()
    val failed by viewModel.failed.collectAsState()
    Column(Modifier.fillMaxSize().background(Color.Black).padding(16.dp)) {
        Text("Online Visibility", style = MaterialTheme.typography.headlineSmall, color = Color.White)
        Text("Who can see when you are online and the game you play.", color = Color.LightGray)
        for ((option, label) in listOf(AudienceOption.ONLY_FRIENDS to "Friends", AudienceOption.ONLY_YOU to "Only You")) {
            Row(
                Modifier.fillMaxWidth().clickable { viewModel.select(option) }.padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = selected == option, onClick = { viewModel.select(option) })
                Text(label, color = Color.White)
            }
        }
        if (failed) Text("Something went wrong. Please try again.", color = Color.LightGray)
    }
}
