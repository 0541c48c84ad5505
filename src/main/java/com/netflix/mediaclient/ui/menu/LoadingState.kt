package com.netflix.mediaclient.ui.menu

/** Where the loading of a games page or section stands. */
enum class LoadingState { INITIAL, LOADING, IDLE, ERROR }
