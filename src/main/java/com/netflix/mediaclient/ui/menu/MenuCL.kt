package com.netflix.mediaclient.ui.menu

import com.netflix.mediaclient.Log

/** Client logging of the games menu's taps. */
class MenuCL {
    fun logAchievementsTapped() = Log.debug(TAG, "achievements tapped")

    private companion object {
        const val TAG = "nf_menu_cl"
    }
}
