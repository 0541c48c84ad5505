package com.netflix.mediaclient.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.mediaclient.Log

/** Opens a game that the menu shows: the installed game itself, else its store page, else its details. */
object GameLauncher {
    private const val TAG = "nf_game_launcher"

    /** Starts the game [packageName] when installed (at [universalDeeplink] when given), else opens its store page. */
    @JvmStatic
    fun goPlayStore(activity: Activity, packageName: String, sharedMetadataUUID: String, universalDeeplink: String?) {
        val launch = universalDeeplink?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)).setPackage(packageName) }
            ?: activity.packageManager.getLaunchIntentForPackage(packageName)
        val store = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        Log.debug(TAG, "open game $packageName ($sharedMetadataUUID)")
        start(activity, launch?.takeIf { it.resolveActivity(activity.packageManager) != null } ?: store)
    }

    /** Opens the details of the game [gameId], which has no Android app to go to. */
    @JvmStatic
    fun openGameDetails(activity: Activity, gameId: Int, sharedMetadataUUID: String, trackingInfo: GameTrackingInfo) {
        Log.debug(TAG, "open game details $gameId ($sharedMetadataUUID) " + trackingInfo.toJSONObject())
        start(activity, Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=$gameId")))
    }

    private fun start(activity: Activity, intent: Intent) {
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.error(TAG, "no app opens " + intent.data)
        }
    }
}
