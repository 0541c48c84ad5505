package com.netflix.mediaclient.service.user

import app.gamesession.AccountFetcher

/** The refresh of the signed-in account's profiles ([AccountRefresher]). */
object RefreshAccountWorkflow {
    /** Hears, on the main thread, how a refresh ended. */
    fun interface RefreshAccountCallback {
        fun onRefreshAccountComplete(result: AccountFetcher.Result)
    }
}
