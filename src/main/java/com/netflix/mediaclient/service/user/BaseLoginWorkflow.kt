package com.netflix.mediaclient.service.user

import account.AccountData
import android.os.Handler
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.msl.MslException
import drm.MslAgent
import app.status.StatusCodeResult
import com.netflix.mediaclient.StatusCode
import errors.ErrorCatalog

/** Base of the sign-in workflows: takes a signed-in account into the user agent's state. */
open class BaseLoginWorkflow(
    @JvmField val handler: Handler,
    @JvmField val host: ServiceHost,
    @JvmField val mslAgent: MslAgent,
) {
    val tag: String = javaClass.simpleName

    /** The outcome of taking an account in: its code is negative when it failed. */
    class Resolution(val result: Result) {
        class Result(val code: Int, val status: Status)
    }

    /**
     * Takes [account] in: the MSL user token that sign-in issued goes under the account token, the account's
     * profiles become the user's, its token is kept, and no profile is current until one is chosen.
     */
    fun resolveAccount(account: AccountData): Resolution {
        val status = try {
            mslAgent.renameStoreEntry(account.token)
            val store = host.profileStore()
            store.profiles = account.profiles
            store.setCurrentProfile(null, null)
            store.accountInfo.guid = account.guid
            store.accountInfo.token = account.token
            ErrorCatalog.OK
        } catch (e: MslException) {
            Log.error(tag, e.toString())
            StatusCodeResult(StatusCode.KEY_NOT_FOUND)
        }
        return Resolution(Resolution.Result(status.statusCode.value, status))
    }
}
