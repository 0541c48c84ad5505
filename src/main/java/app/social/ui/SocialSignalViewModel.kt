/*
 * Concrete SocialViewModel whose readiness check always succeeds, so the load flow never opens its
 * error dialog. Each dismissal hook first runs the base behaviour, including any follow-up event.
 * Then, when endOfFlow is true, it sets completionSignal to Unit so collectors learn the whole
 * flow has ended.
 */
package app.social.ui

import com.netflix.games.social.ui.SocialRepo
import kotlinx.coroutines.flow.MutableStateFlow
import ui.events.SocialUiEvent

class SocialSignalViewModel(socialRepo: SocialRepo) : SocialViewModel(socialRepo) {
    /**
     * Stays null until the first end-of-flow dismissal; later writes of Unit equal the current
     * value, so the StateFlow does not emit them again.
     */
    val completionSignal = MutableStateFlow<Unit?>(null)

    override suspend fun awaitReady() = true

    override fun dismissSecondary(endOfFlow: Boolean, uiEventAfterDismiss: SocialUiEvent?) {
        super.dismissSecondary(endOfFlow, uiEventAfterDismiss)
        if (endOfFlow) {
            completionSignal.value = Unit
        }
    }

    override fun dismissDialog(endOfFlow: Boolean, uiEventAfterDismiss: SocialUiEvent?) {
        super.dismissDialog(endOfFlow, uiEventAfterDismiss)
        if (endOfFlow) {
            completionSignal.value = Unit
        }
    }

    override fun cancelLoad(endOfFlow: Boolean) {
        super.cancelLoad(endOfFlow)
        if (endOfFlow) {
            completionSignal.value = Unit
        }
    }

    companion object
}
