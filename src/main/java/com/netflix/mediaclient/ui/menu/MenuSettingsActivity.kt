package com.netflix.mediaclient.ui.menu

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator

/** The games menu over the game: it holds the menu's fragment, and its actions end it to go back to the game. */
class MenuSettingsActivity : NetflixActivity() {
    override fun getUiScreen(): AppView = AppView.netflixGameMenu

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, MenuSettingsFragment(), MenuSettingsFragment.TAG).commitNow()
        }
    }

    companion object {
        @JvmStatic
        fun startMenuSettingsActivity(activity: Activity) {
            val intent = Intent(activity, MenuSettingsActivity::class.java)
            NetflixActivity.addNetflixActivitySessionKey(intent, NetflixActivitySessionKeyGenerator.generate(MenuSettingsRepository.PNX("")))
            activity.startActivity(intent)
        }
    }
}
