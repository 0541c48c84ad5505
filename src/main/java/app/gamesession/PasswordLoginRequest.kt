package app.gamesession

import account.AccountData
import app.graphql.queries.PasswordLoginMutation
import app.status.StatusCodeResult
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.util.MainThreadHandler
import errors.ErrorCatalog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import x5.ApolloGraphQLRepository

/** Hears the answer to a password sign-in: the account when it succeeded. */
fun interface PasswordLoginListener {
    fun onLoginResult(account: AccountData?, result: Status)
}

/** Sends a password sign-in to the backend and tells [listener], on the main thread, what it answered. */
class PasswordLoginRequest(
    private val repository: ApolloGraphQLRepository,
    private val params: LoginParams?,
    private val listener: PasswordLoginListener,
) {
    fun execute() {
        CoroutineScope(Dispatchers.IO).launch {
            val (account, status) = send()
            MainThreadHandler.handler.post { listener.onLoginResult(account, status) }
        }
    }

    private suspend fun send(): Pair<AccountData?, Status> {
        val params = params ?: return null to StatusCodeResult(StatusCode.REQUEST_FAILED)
        val login = try {
            repository.executeMutation(PasswordLoginMutation(params.email, params.password, params.recaptchaToken)).data?.login
        } catch (e: ApolloNetworkException) {
            return null to StatusCodeResult(StatusCode.NETWORK_ERROR)
        } catch (e: Exception) {
            Log.error(javaClass.simpleName, e.toString())
            null
        } ?: return null to StatusCodeResult(StatusCode.REQUEST_FAILED)
        if (login.__typename == "Account" && login.guid != null) {
            val profiles = login.profiles.orEmpty().map { UserProfileImpl(JSONObject(it)) }
            return AccountData(login.guid, login.token, profiles) to ErrorCatalog.OK
        }
        val status = StatusCodeResult(statusFor(login.code))
        login.message?.let {
            status.debugMessage = it
            status.hasDebugMessage = true
        }
        return null to status
    }

    /** The status of a login error code; an unknown code, a failed request. */
    private fun statusFor(code: String?): StatusCode = when (code) {
        StatusCode.INCORRECT_PASSWORD.name -> StatusCode.INCORRECT_PASSWORD
        StatusCode.LOGIN_THROTTLED.name -> StatusCode.LOGIN_THROTTLED
        StatusCode.NOT_ELIGIBLE_GAMES.name -> StatusCode.NOT_ELIGIBLE_GAMES
        StatusCode.PASSWORD_REQUIRED.name -> StatusCode.PASSWORD_REQUIRED
        StatusCode.GAME_UPDATE_REQUIRED.name -> StatusCode.GAME_UPDATE_REQUIRED
        else -> StatusCode.REQUEST_FAILED
    }
}
