package app.social.ui

import androidx.lifecycle.ViewModel
import app.social2.AudienceOption
import com.netflix.games.social.ui.SocialRepo
import kotlinx.coroutines.flow.MutableStateFlow

/** The online-visibility view model's state: its social repository and the audience option read from it. */
abstract class AudienceOptionViewModel : ViewModel() {
    abstract val socialRepo: SocialRepo
    val audienceOptionState = MutableStateFlow<AudienceOption?>(null)
}
