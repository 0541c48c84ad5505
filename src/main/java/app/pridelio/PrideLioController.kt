/*
 * Builds a PrideLioManager from the platform's app-visibility provider and
 * gamesMenuButtonInfoProvider, has SdkNotifications.INSTANCE attach its agents, and keeps it in
 * notificationManager; UserStatusCallback calls initNotifications again after each successful
 * profile change.
 */
package app.pridelio

import android.content.Context
import app.notifications.PrideLioManager
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.sdknotification.api.GamesMenuButtonInfoProvider

class PrideLioController(val applicationContext: Context) {
    /**
     * Must be assigned before initNotifications finds a visibility provider, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gamesMenuButtonInfoProvider: GamesMenuButtonInfoProvider
    var notificationManager: PrideLioManager? = null
    var userAgent: UserAgent? = null
    var userStatusCallback: UserStatusCallback? = null

    fun initNotifications(shouldRefresh: Boolean) {
        val serviceLocator = NetflixPlatformProvider.getNetflixPlatform()?.serviceLocator
        val appVisibilityProvider = serviceLocator?.appVisibilityProvider
        // If the platform, its service locator or the visibility provider is null, nothing is
        // built and notificationManager keeps its previous value.
        if (appVisibilityProvider != null) {
            val manager = PrideLioManager(applicationContext, appVisibilityProvider, gamesMenuButtonInfoProvider)
            SdkNotifications.attachNotificationManager(SdkNotifications.INSTANCE, manager, shouldRefresh)
            notificationManager = manager
        }
    }

}
