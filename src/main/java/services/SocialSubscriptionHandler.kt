package services

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent

/** Told once when the platform has started ([onSuccess], with its user agent) or failed to ([onFailure]). */
interface SocialSubscriptionHandler {
    fun onSuccess(userAgent: UserAgent)

    fun onFailure(status: Status)
}
