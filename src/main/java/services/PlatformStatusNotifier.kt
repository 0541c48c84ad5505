package services

import android.content.Context
import android.content.Intent
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider

/** Tells the game's process how the platform's start-up ended, by a broadcast within its own package. */
object PlatformStatusNotifier {
    @JvmStatic
    fun notifyStatus(context: Context, status: Status) {
        context.sendBroadcast(
            Intent(NetflixPlatformProvider.POS(""))
                .setPackage(context.packageName)
                .putExtra(NetflixPlatformProvider.POS(""), status.getStatusCode().value)
        )
    }
}
