package app.socialnotifications

import android.content.Context
import app.notifications.PrideLioAgent
import app.social.SocialRepoImpl
import app.social2.FenbeNo
import com.netflix.nfgsdk.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Raises a notification for each friend invite the player receives from now on. */
class SocialAgentRegistration(private val repo: SocialRepoImpl) : PrideLioAgent {
    @Suppress("UNCHECKED_CAST")
    override fun notifications(context: Context): Flow<String> = flow {
        var known: Set<String>? = null
        repo.observeRequests().collect { invites ->
            invites as List<FenbeNo>
            invites.filter { known != null && it.id !in known!! }
                .forEach { emit(context.getString(R.string.notification_friend_invite, it.handle ?: it.id)) }
            known = invites.map { it.id }.toSet()
        }
    }
}
