/*
 * Looks up the selected profile in the switcher's profile list, checks that the account has a
 * token, flushes the logger, and lets the profile share the account's MSL entity if it has none,
 * before loading a gamer token through GameSessionLoader. On success it copies the token's profile
 * id, access token and ucid onto the profile, records the PIN in the shared pin map, saves the
 * whole map as JSON in preferences, makes the profile current and reports the loader's status. On
 * failure it chooses which status to report and may request an MSL logout. Each normal return ends
 * with one switchTo call on the switcher.
 */
package com.netflix.mediaclient.service.user

import app.stats.db.StringDecoder
import app.services.AgentLocator
import app.services.BaseAgent
import social.AppServices
import com.netflix.cl.Logger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.PreferenceStore
import com.netflix.mediaclient.util.StringConstants as StringUtils
import com.netflix.msl.MslException
import drm.MslAgent
import drm.MslDrmAgent
import errors.ErrorCatalog
import app.gamesession.GameSessionLoader
import gamesession.GameSessionTokenResult
import app.gamesession.GamerToken
import org.json.JSONException
import org.json.JSONObject

/**
 * Fetches a gamer token for a profile and, on success, stores the PIN and
 * makes that profile the current one.
 */
internal class FetchGamerTokenCoroutine(
        private val profileSwitcher:UserProfileSwitcher?,
        private val selectedProfileGuid: String?,
        private val userProfileCallback: UserAgentCallback?,
        private val pinInput: String?
) {

    /**
     * profileSwitcher must not be null; the first line asserts this, so a null switcher throws
     * before any callback gets a status.
     */
    suspend fun execute() {
        val profiles = profileSwitcher!!.userProfileState.profiles
        // The profile is matched on profileGuid, and null entries are skipped. With no profile
        // list or an empty guid the result is null, and the invalid-profile status is reported.
        val profile: UserProfile? = if (profiles != null && !StringUtils.isEmpty(selectedProfileGuid)) {
            profiles.firstOrNull { it != null && selectedProfileGuid == it.profileGuid }
        } else {
            null
        }
        if (profile == null) {
            Log.error(fetchTag, "$logOnMissingProfile$selectedProfileGuid")
            profileSwitcher.switchTo(ErrorCatalog.invalidProfile, userProfileCallback, null)
            return
        }
        if (selectedProfileGuid == null) {
            Log.error(fetchTag, logOnMissingGuid)
            profileSwitcher.switchTo(ErrorCatalog.invalidProfile, userProfileCallback, null)
            return
        }
        val accountToken = profileSwitcher.userProfileState.accountInfo.token
        // The account token is the key that the MSL entity lookup below falls back on, so an empty
        // one stops the fetch before any network work.
        if (StringUtils.isEmpty(accountToken)) {
            Log.error(fetchTag, "$logOnEmptyAccountToken$accountToken")
            profileSwitcher.switchTo(ErrorCatalog.invalidProfile, userProfileCallback, null)
            return
        }
        val service = profileSwitcher.appServices as AppServices
        Log.debug(fetchLogTag, flushMessage)
        // throws if the logging session was never initialized
        service.logSession
        // Pending log events are flushed before any profile state changes below.
        Logger.INSTANCE.flush()
        val agent: MslDrmAgent = profileSwitcher.mslAgent as MslDrmAgent
        val store = agent.mslContext
        // the profile reuses the account's MSL entity when it has none of its own
        if (store.entities.getEntity(selectedProfileGuid) == null) {
            val entity = store.entities.getEntity(accountToken)
            if (entity != null) {
                // If copying the entity fails, the exception is swallowed and the token request
                // still goes ahead.
                try {
                    store.entities.putEntity(selectedProfileGuid, entity)
                } catch (e: MslException) {
                }
            }
        }
        val repo = (profileSwitcher.mslAgent as BaseAgent).graphQLRepository
        val loader = GameSessionLoader(repo, selectedProfileGuid, pinInput)
        // Suspends until the loader finishes. The result carries a status, an optional gamer token
        // and an error.
        val tokenResult: GameSessionTokenResult = loader.execute()
        val gamerToken: GamerToken? = tokenResult.gamerToken
        // Success needs both a success status and a non-null token. Every other case takes the
        // else branch, which sets success to the default error; the failure handling below may
        // replace it.
        var success: Status = if (tokenResult.status.isSuccess && gamerToken != null) {
            Log.debug(fetchTag, "$logOnGamerToken$gamerToken")
            profile.gamerProfileId = gamerToken.profileId
            profile.gamerAccessToken = gamerToken.accessToken
            profile.ucid = gamerToken.ucid
            val pinStore = profileSwitcher.userProfileState.pinStore
            // The entered PIN overwrites any earlier entry for this guid. If it is null,
            // org.json's put drops that key, so it is left out of the saved JSON.
            pinStore.pins[selectedProfileGuid] = pinInput
            val json = JSONObject()
            // The map is locked while its entries are copied. A JSONException stops the copy, and
            // whatever was copied so far is still saved.
            synchronized(pinStore.pins) {
                try {
                    for (key in pinStore.pins.keys) {
                        json.put(key, pinStore.pins[key])
                    }
                } catch (e: JSONException) {
                }
            }
            // The whole map is stored as one JSON string under pinPreferenceKey, for example two
            // profiles give {"guidA":"1234","guidB":"5678"}.
            PreferenceStore.putString(pinStore.context, pinPreferenceKey, json.toString())
            // The profile becomes current only after the pins are saved, and the loader's own
            // success status is passed to the callback.
            profileSwitcher.userProfileState.setCurrentProfile(profile, selectedProfileGuid)
            profileSwitcher.switchTo(tokenResult.status, userProfileCallback, null)
            return
        } else ErrorCatalog.defaultError
        // A logout-required status is reported unchanged and also triggers an MSL logout.
        if (tokenResult.status.statusCode === StatusCode.MSL_LOGOUT_REQUIRED) {
            success = tokenResult.status
            Log.error(fetchTag, "$logOnLogoutStatus${tokenResult.status}")
            profileSwitcher.agent.requestMslLogout()
        } else {
            // For other failures the existing current profile decides the result. If the MSL agent
            // registered under agentKey still has a key for that profile's guid, the loader's
            // status is reported. If it has no key, or there is no current profile, success stays
            // the default error and an MSL logout is requested.
            val current: UserProfile? = profileSwitcher.userProfileState.currentProfile
            if (current != null && current.profileGuid != null) {
                val registeredSink = (profileSwitcher.userProfileState.agentRegistry as AgentLocator)
                        .agents[agentKey] as MslAgent
                if ((registeredSink as MslDrmAgent).hasKey(current.profileGuid)) {
                    success = tokenResult.status
                    Log.debug(fetchTag, logOnCurrentProfileAuthorized)
                } else {
                    Log.error(fetchTag, logOnLogout)
                    profileSwitcher.agent.requestMslLogout()
                }
            } else {
                Log.error(fetchTag, logOnLogout)
                profileSwitcher.agent.requestMslLogout()
            }
        }
        // Only this failure path passes the loader's error along with the chosen status.
        profileSwitcher.switchTo(success, userProfileCallback, tokenResult.error)
    }

    /**
     * Log texts, tags, the agent key and the preference key are assigned when the companion first
     * loads, and initStrings can assign them again.
     */
    companion object {

        internal lateinit var logOnEmptyAccountToken: String

        internal lateinit var logOnMissingProfile: String

        internal lateinit var agentKey: String

        internal lateinit var fetchLogTag: String

        internal lateinit var flushMessage: String

        internal lateinit var logOnMissingGuid: String

        internal lateinit var logOnLogoutStatus: String

        internal lateinit var logOnCurrentProfileAuthorized: String

        internal lateinit var pinPreferenceKey: String

        internal lateinit var logOnGamerToken: String

        internal lateinit var fetchTag: String

        internal lateinit var logOnLogout: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(force: Boolean) {
            if (force) {
                initStrings(false)
            }
            logOnEmptyAccountToken = StringDecoder.decode("")
            logOnMissingProfile = StringDecoder.decode("")
            agentKey = StringDecoder.decode("")
            fetchLogTag = StringDecoder.decode("")
            flushMessage = StringDecoder.decode("")
            logOnMissingGuid = StringDecoder.decode("")
            logOnLogoutStatus = StringDecoder.decode("")
            logOnCurrentProfileAuthorized = StringDecoder.decode("")
            pinPreferenceKey = StringDecoder.decode("")
            logOnGamerToken = StringDecoder.decode("")
            fetchTag = StringDecoder.decode("")
            logOnLogout = StringDecoder.decode("")
        }
    }
}
