package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.api.ProfilesResult
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import app.status.StatusCodeResult
import com.netflix.mediaclient.StatusCode
import errors.ErrorCatalog
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/** Sign-in's way to the user agent: whether a user is signed in, the password sign-in, the login configuration, the account's profiles. */
class AuthRepository {
    private val userAgent: UserAgent?
        get() = NetflixPlatformProvider.getNetflixPlatform()?.serviceLocator?.get(UserAgent::class.java)

    private val unavailable: Status
        get() = StatusCodeResult(StatusCode.USER_AGENT_UNAVAILABLE)

    fun isUserLoggedIn(): Boolean = userAgent?.isUserLoggedIn() == true

    suspend fun login(email: String, password: String, recaptcha: RecaptchaManager.RecaptchaResponse): Status {
        val agent = userAgent ?: return unavailable
        val params = LoginParams(email, password, recaptcha.token, recaptcha.status, recaptcha.elapsedTime)
        return suspendCoroutine { continuation -> agent.loginUser(params) { continuation.resume(it) } }
    }

    /** The login configuration, with the status of its fetch. */
    class FetchLoginConfigResult(val status: Status, val config: NgpLoginConfigurationQuery.Data?)

    suspend fun fetchLoginConfig(): FetchLoginConfigResult {
        val agent = userAgent ?: return FetchLoginConfigResult(unavailable, null)
        return suspendCoroutine { continuation ->
            agent.getNgpLoginConfiguration(object : UserAgent.NgpLoginConfigCallback {
                override fun onLoginConfigSuccess(response: NgpLoginConfigurationQuery.Data) =
                    continuation.resume(FetchLoginConfigResult(ErrorCatalog.OK, response))

                override fun onLoginConfigFail(res: Status) = continuation.resume(FetchLoginConfigResult(res, null))
            })
        }
    }

    /** Fetches the account's profiles again. */
    suspend fun refreshProfiles(): Status =
        NetflixPlatformProvider.waitForAgent(GameUserManager::class.java)?.refreshProfiles() ?: unavailable

    fun fetchProfilesList(): ProfilesResult {
        val state = userAgent?.userProfileState ?: return ProfilesResult(unavailable, emptyList(), null)
        return ProfilesResult(ErrorCatalog.OK, state.profiles.orEmpty().filterNotNull(), state.currentProfile)
    }
}
