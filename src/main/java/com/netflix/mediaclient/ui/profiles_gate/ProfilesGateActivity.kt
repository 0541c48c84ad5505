package com.netflix.mediaclient.ui.profiles_gate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.api.ProfileGateReason

/**
 * The profile gate's screen, where the player picks the profile to play; it answers its opener with RESULT_OK once
 * a profile is chosen. Its content is the profile gate fragment.
 */
class ProfilesGateActivity : SdkBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, ProfilesGateFragment()).commitNow()
        }
    }

    companion object {
        const val REQUEST_CODE = 9091

        private const val EXTRA_REASON = "profileGateReason"

        @JvmStatic
        fun startProfilesGatesActivityForResult(activity: Activity, reason: ProfileGateReason? = null, sessionKey: String) {
            val intent = Intent(activity, ProfilesGateActivity::class.java).putExtra(EXTRA_REASON, reason?.name)
            NetflixActivity.addNetflixActivitySessionKey(intent, sessionKey)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }
}
