/*
 * Hosts the public handle screen in a single IdentityFragment. The companion launcher starts it
 * for result with a creation flag, the origin view's name and a session key. The intent extras
 * decide which AppView is reported, and network changes are forwarded to the fragment found by its
 * tag.
 */
package com.netflix.mediaclient.ui.identity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.nfgsdk.R

class IdentityActivity : SdkBaseActivity() {

    /**
     * A missing intent or extra falls back to editPublicHandle.
     */
    override fun getUiScreen(): AppView? =
        if (intent?.getBooleanExtra(IdentityFragment.Pgj(""), false) == true) AppView.createPublicHandle
        else AppView.editPublicHandle

    override fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName =
        NetflixActivityStateManager.NetflixActivityName.IdentityActivity

    override fun getOrigination(): AppView? =
        intent?.getStringExtra(IdentityFragment.Pgj(""))?.let {
            // valueOf throws IllegalArgumentException for a name matching no AppView constant; a
            // missing extra gives null instead.
            AppView.valueOf(it)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.identity_activity)
        // On recreation the fragment manager restores the existing fragment, so replacing it again
        // would discard its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.container,
                    IdentityFragment.newInstance(),
                    IdentityFragment.Pgj(""),
                )
                .commitNow()
        }
    }

    override fun onNetworkChange() {
        super.onNetworkChange()
        val fragment = supportFragmentManager.findFragmentByTag(
            IdentityFragment.Pgj(""),
        )
        // Anything else found under that tag is ignored.
        if (fragment != null && fragment is IdentityFragment) {
            fragment.onNetworkChange()
        }
    }

    override fun getNetflixActivityResult(): NetflixActivityResult = NetflixActivityResult.EndUiFlow

    companion object {
        /**
         * The caller matches this code in its activity result to recognise this screen's result.
         */
        const val REQUEST_CODE = 1001

        fun startIdentityCreationActivity(
            activity: Activity,
            isCreation: Boolean,
            identityOrigin: AppView,
            netflixActivitySessionKey: String,
        ) {
            val intent = Intent(activity, IdentityActivity::class.java)
            intent.putExtra(IdentityFragment.Pgj(""), isCreation)
            intent.putExtra(IdentityFragment.Pgj(""), identityOrigin.name)
            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivitySessionKey)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }
}
