package com.netflix.mediaclient.ui.menu

private fun MenuSettingsViewModel.fetchAboutGameInfo(esn: String, gameBuildVersion: String, gameTitle: String, gameDescription: String) {
    aboutGameLiveData.postValue(MenuAboutGame(esn, gameTitle, gameDescription, gameBuildVersion))
}
