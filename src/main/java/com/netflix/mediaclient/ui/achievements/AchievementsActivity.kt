package com.netflix.mediaclient.ui.achievements

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.SdkBaseActivity

/** The achievements screen, opened from the games menu. */
class AchievementsActivity : SdkBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, AchievementsFragment.newInstance(), AchievementsFragment.TAG)
                .commitNow()
        }
    }

    override fun onNetworkChange() {
        (supportFragmentManager.findFragmentById(android.R.id.content) as? AchievementsFragment)?.onNetworkChange()
    }

    companion object {
        @JvmStatic
        fun startAchievementsActivity(activity: Activity, sessionKey: String) {
            val intent = Intent(activity, AchievementsActivity::class.java)
            NetflixActivity.addNetflixActivitySessionKey(intent, sessionKey)
            activity.startActivity(intent)
        }
    }
}
