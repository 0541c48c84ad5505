/*
 * Refreshes the account on a background IO coroutine, merges the fetched profiles into the host's
 * profile store, and then reports back on the main thread. refresh builds an AccountFetcher over
 * the host's GraphQL repository. On an OK status it replaces the stored profiles and picks the
 * current profile again by the stored selection GUID. It also carries over gamer credentials the
 * new profile lacks and saves the list through UserProfileHelper. On any other status the store is
 * reset unless the call is silent, and the callback runs in both cases once the store work is
 * done.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import x5.ApolloGraphQLRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.gamesession.AccountFetcher

/**
 * The class keeps only the host, and each refresh call creates a new CoroutineScope that is not
 * stored anywhere, so nothing in this class can cancel or wait for a refresh already started.
 */
class AccountRefresher(@JvmField val host: ServiceHost) {

    /**
     * silent matters only on the failure path: when it is true a failed fetch leaves the profile
     * store as it was, and when it is false the store is reset before the callback fires.
     */
    fun refresh(callback: RefreshAccountWorkflow.RefreshAccountCallback, silent: Boolean) {
        host.context.applicationContext
        val packageName = host.profileStore().context.packageName
        val message = packageName + SsoStoreManager.decode("")
        Log.debug(SsoStoreManager.decode(""), message)
        // The cast requires getGraphQLRepository to return an ApolloGraphQLRepository; any other
        // type throws here on the calling thread, before the coroutine is launched.
        val fetcher = AccountFetcher(host.getGraphQLRepository() as ApolloGraphQLRepository)
        CoroutineScope(Dispatchers.IO).launch {
            val result = fetcher.fetch()
            if (result.statusCode() == StatusCode.OK) {
                val accountDataMessage = accountPrefixText + result.accountData()
                Log.debug(logTag, accountDataMessage)
                val store = host.profileStore()
                // The !! means an OK result must carry account data; a null here throws inside the
                // coroutine, and the callback below is then never reached.
                val profiles = result.accountData()!!.profiles
                // When the profile list is null, the stored profiles, the current profile and the
                // saved copy are all left untouched, and the callback still runs.
                if(profiles == null){
                    Log.error(accountLogTag, noProfilesMessage)
                }else{
                    // The profiles are assigned before matching, and the matched profile is an
                    // element of this same list, so the credentials copied onto it below are part
                    // of what saveProfiles writes.
                    store.profiles = profiles
                    Log.debugFormatted(accountLogTag, selectedGuidMessage, store.selection.guid)
                    // Only the profile matching the selected GUID becomes current; without a match the current one is cleared
                    var matched = false
                    for(profile in profiles) {
                        // For example, with a selection GUID of "A" and profile GUIDs [null, "B",
                        // "A"], the first two are skipped and the third matches. If the selection
                        // GUID is null, nothing can match, because null GUIDs are skipped and no
                        // non-null GUID equals null.
                        if (profile.profileGuid == null || !(profile.profileGuid == store.selection.guid)) {
                            continue
                        }
                        Log.debugFormatted(accountLogTag, profileMatchedMessage, profile)
                        // Gamer credentials missing from the refreshed profile are taken over from the previous current profile
                        val gamerIdFallback = store.currentProfile?.gamerProfileId
                        val gamerTokenFallback = store.currentProfile?.gamerAccessToken
                        if (profile.gamerProfileId != null) {
                            Log.debugFormatted(
                                accountLogTag,
                                gamerProfileIdPresentMessage,
                                profile.gamerProfileId
                            )
                        } else {
                            Log.debugFormatted(
                                accountLogTag,
                                missingGamerIdMessage,
                                gamerIdFallback
                            )
                            // If the previous current profile is missing or also has no id, the
                            // fallback is null and the field stays null.
                            profile.gamerProfileId = gamerIdFallback
                        }
                        if (profile.gamerAccessToken != null) {
                            Log.debugFormatted(
                                accountLogTag,
                                gamerTokenPresentMessage,
                                profile.gamerAccessToken
                            )
                        } else {
                            Log.debugFormatted(
                                accountLogTag,
                                missingGamerTokenMessage,
                                gamerTokenFallback
                            )
                            profile.gamerAccessToken = gamerTokenFallback
                        }
                        store.currentProfile = profile
                        matched = true
                        // Stopping at the first match means a later profile with the same GUID is
                        // never considered.
                        break
                    }
                    if (!matched) {
                        store.clearCurrentProfile()
                    }
                    // The save runs after matching and whether or not a match was found, so the
                    // persisted list always matches the in-memory one, including the merged
                    // credentials.
                    UserProfileHelper.saveProfiles(
                        store.context,
                        store.profiles
                    )
                }
                Log.debugFormatted(logTag, refreshSuccessMessage, packageName)
            }else{
                Log.errorFormatted(logTag, refreshFailedMessage, packageName)
                if(!silent){
                    host.profileStore().reset()
                }
            }
            // The callback is switched to the main dispatcher and receives the same result object
            // on both the success and the failure path.
            withContext(Dispatchers.Main) {
                callback.onRefreshAccountComplete(result)
            }
        }
    }

    companion object {
        private lateinit var logTag: String

        private lateinit var accountLogTag: String

        private lateinit var refreshSuccessMessage: String

        private lateinit var refreshFailedMessage: String

        private lateinit var noProfilesMessage: String

        private lateinit var selectedGuidMessage: String

        private lateinit var profileMatchedMessage: String

        private lateinit var missingGamerIdMessage: String

        private lateinit var missingGamerTokenMessage: String

        private lateinit var gamerProfileIdPresentMessage: String

        private lateinit var gamerTokenPresentMessage: String

        private lateinit var accountPrefixText: String

        /**
         * Runs when the companion is first loaded, so every lateinit string is assigned before
         * refresh can read one.
         */
        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(force: Boolean) {
            if (force) {
                initStrings(false)
            }
            logTag = SsoStoreManager.decode("")
            accountLogTag = SsoStoreManager.decode("")
            refreshSuccessMessage = SsoStoreManager.decode("")
            refreshFailedMessage = SsoStoreManager.decode("")
            noProfilesMessage = SsoStoreManager.decode("")
            selectedGuidMessage = SsoStoreManager.decode("")
            profileMatchedMessage = SsoStoreManager.decode("")
            missingGamerIdMessage = SsoStoreManager.decode("")
            missingGamerTokenMessage = SsoStoreManager.decode("")
            gamerProfileIdPresentMessage = SsoStoreManager.decode("")
            gamerTokenPresentMessage = SsoStoreManager.decode("")
            accountPrefixText = SsoStoreManager.decode("")
        }
    }
}
