package services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.netflix.mediaclient.service.NetflixPlatformImpl

/** Registered once the platform has started: each broadcast it hears has the platform check the network again. */
class NetworkCheckReceiver(private val platform: NetflixPlatformImpl) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        platform.checkNetwork()
    }
}
