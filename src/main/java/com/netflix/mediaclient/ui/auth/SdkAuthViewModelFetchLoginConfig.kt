/*
 * Posts fetched login configurations to loginConfig; a failed status or a null config posts
 * nothing.
 */
package com.netflix.mediaclient.ui.auth

internal suspend fun SdkAuthViewModel.postLoginConfig(result: AuthRepository.FetchLoginConfigResult) {
    if (!result.status.isSuccess()) {
        return
    }
    result.config?.configurations()?.let { loginConfig.postValue(it) }
}
