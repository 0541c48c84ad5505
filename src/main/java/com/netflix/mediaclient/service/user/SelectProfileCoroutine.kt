/*
 * Selects a profile after a chain of checks. Each failed check reports its own ErrorCatalog status
 * through switchTo and returns. The profile must be in the switcher's list, must have a gamer
 * access token and must have a key in the MSL agent, and the account must have a token. For a
 * PIN-locked profile, the entered PIN must also equal the one stored for its guid. When every
 * check passes, the logger is flushed, the profile becomes current and profileSwitched is
 * reported; nothing is written to the pin store or preferences here.
 */
package com.netflix.mediaclient.service.user

import app.stats.db.StringDecoder
import social.AppServices
import com.netflix.cl.Logger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.StringConstants as StringUtils
import drm.MslDrmAgent
import errors.ErrorCatalog

/**
 * Switches to a profile once its gamer token, its MSL authorization and,
 * for a locked profile, its PIN have been checked.
 */
internal class SelectProfileCoroutine constructor(
        private val selectedProfileGuid: String?,
        private val userProfileSwitcher: UserProfileSwitcher?,
        private val userProfileCallback: UserAgentCallback?,
        private val pinInput: String?
) {

    /**
     * userProfileSwitcher must not be null; the first state access asserts this.
     */
    suspend fun execute() {
        Log.error(TAG, "$logOnSelect$selectedProfileGuid")
        val profiles = userProfileSwitcher!!.userProfileState.profiles
        val profile: UserProfile? = if (profiles != null && !StringUtils.isEmpty(selectedProfileGuid)) {
            profiles.firstOrNull { it != null && selectedProfileGuid == it.profileGuid }
        } else {
            null
        }
        if (profile == null) {
            Log.error(TAG, "$logOnMissingProfile$selectedProfileGuid")
            userProfileSwitcher.switchTo(ErrorCatalog.invalidProfile, userProfileCallback, null)
            return
        }
        if (selectedProfileGuid == null) {
            Log.error(TAG, logOnMissingGuid)
            userProfileSwitcher.switchTo(ErrorCatalog.invalidProfile, userProfileCallback, null)
            return
        }
        // gamerAccessToken is the field the gamer-token fetch fills in. Without it the selection
        // fails with noGamerToken before any MSL or PIN check.
        if (profile.gamerAccessToken == null) {
            Log.error(TAG, "$logOnMissingGamerToken$selectedProfileGuid")
            userProfileSwitcher.switchTo(ErrorCatalog.noGamerToken, userProfileCallback, null)
            return
        }
        val agent: MslDrmAgent = userProfileSwitcher.mslAgent as MslDrmAgent
        // The MSL agent must already hold a key for this guid; otherwise notAuthorized is
        // reported.
        if (!agent.hasKey(selectedProfileGuid)) {
            Log.error(TAG, "$logOnUnauthorizedGuid$selectedProfileGuid")
            userProfileSwitcher.switchTo(ErrorCatalog.notAuthorized, userProfileCallback, null)
            return
        }
        val accountToken: String? = userProfileSwitcher.userProfileState.accountInfo.token
        if (StringUtils.isEmpty(accountToken)) {
            Log.error(TAG, "$logOnEmptyAccountToken$accountToken")
            userProfileSwitcher.switchTo(ErrorCatalog.invalidProfile, userProfileCallback, null)
            return
        }
        val pin: String? = pinInput
        // The lookup uses profile.profileGuid, which equals selectedProfileGuid after the match
        // above. A stored PIN is required: with none stored, every input fails. For example, with
        // 1234 stored, entering 1234 passes, while 4321 or null gives pinMismatch.
        if (profile.isProfilePinLocked) {
            val pinStore: UserProfilePinStore? = userProfileSwitcher.userProfileState.pinStore
            val validPin: String? = if (profile.isProfilePinLocked) pinStore!!.pins[profile.profileGuid] else null
            if (validPin == null || validPin != pin) {
                Log.error(TAG, logOnPinRejected)
                userProfileSwitcher.switchTo(ErrorCatalog.pinMismatch, userProfileCallback, null)
                return
            }
            Log.debug(TAG, logOnPinAccepted)
        } else {
            Log.debug(TAG, logOnPinNotLocked)
        }
        val service = userProfileSwitcher.appServices as AppServices
        Log.debug(flushLogTag, logBeforeFlush)
        // throws if the logging session was never initialized
        service.logSession
        // The logger is flushed only after every check has passed, just before the current profile
        // changes.
        Logger.INSTANCE.flush()
        // The current profile is set only here, after all checks. A rejected selection therefore
        // leaves the previous current profile in place.
        userProfileSwitcher.userProfileState.setCurrentProfile(profile, selectedProfileGuid)
        userProfileSwitcher.switchTo(ErrorCatalog.profileSwitched, userProfileCallback, null)
    }

    /**
     * The tag, log texts and other fields are assigned when the companion first loads, and
     * initStrings can assign them again.
     */
    companion object {

        internal lateinit var flushLogTag: String

        internal lateinit var logOnMissingProfile: String

        internal lateinit var logOnMissingGuid: String

        internal lateinit var logOnMissingGamerToken: String

        internal lateinit var logOnPinRejected: String

        internal lateinit var logOnPinAccepted: String

        internal lateinit var logOnSelect: String

        internal lateinit var TAG: String

        internal lateinit var logBeforeFlush: String

        internal lateinit var logOnEmptyAccountToken: String

        internal lateinit var logOnUnauthorizedGuid: String

        internal lateinit var logOnPinNotLocked: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(force: Boolean) {
            if (force) {
                initStrings(false)
            }
            flushLogTag = StringDecoder.decode("")
            logOnMissingProfile = StringDecoder.decode("")
            logOnMissingGuid = StringDecoder.decode("")
            logOnMissingGamerToken = StringDecoder.decode("")
            logOnPinRejected = StringDecoder.decode("")
            logOnPinAccepted = StringDecoder.decode("")
            logOnSelect = StringDecoder.decode("")
            TAG = StringDecoder.decode("")
            logBeforeFlush = StringDecoder.decode("")
            logOnEmptyAccountToken = StringDecoder.decode("")
            logOnUnauthorizedGuid = StringDecoder.decode("")
            logOnPinNotLocked = StringDecoder.decode("")
        }
    }
}
