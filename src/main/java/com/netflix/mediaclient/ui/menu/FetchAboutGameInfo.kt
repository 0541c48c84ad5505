/*
 * Posts the device and version values to aboutGameLiveData as one MenuAboutGame, so it can be
 * called off the main thread.
 */
package com.netflix.mediaclient.ui.menu

private fun MenuSettingsViewModel.fetchAboutGameInfo(esn: String, gameBuildVersion: String, sdkVersion: String, gameVersion: String) {
    aboutGameLiveData.postValue(MenuAboutGame(esn, sdkVersion, gameVersion, gameBuildVersion))
}
