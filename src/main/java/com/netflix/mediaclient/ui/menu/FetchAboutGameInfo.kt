package com.netflix.mediaclient.ui.menu

private fun MenuSettingsViewModel.fetchAboutGameInfo(esn: String, gameBuildVersion: String, gameTitle: String, gameDescription: String) {
    aboutGame.postValue(MenuAboutGame(esn, gameBuildVersion, gameTitle, gameDescription))
}
