package com.netflix.mediaclient.service.user

import achievements.AchievementEventLogger
import achievements2.AchievementFetcher
import android.content.DialogInterface
import android.content.Intent
import android.widget.LinearLayout
import app.config.SdkConfigState
import app.config.SdkConfigAgentImpl
import app.gamesession.GamerTokenRequest
import app.graphql.queries.SdkConfigQuery
import app.leaderboard.CurrentPlayerEntryRequest
import app.social.SocialComponentsProvider
import app.stats.StatsImpl
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.SummarizeSocialDB
import com.netflix.cl.model.game.SocialDbRecord
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.games.progression.stats.StatRecord
import com.netflix.games.progression.stats.db.Stat
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.mediaclient.util.PreferenceStore
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import devicestore.DeviceTokenStore
import example.GameActivity
import example.SignedInGame.idleUntil
import gamesbackend.GamesBackend
import java.io.File
import x5.ApolloGraphQLRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import l3.GraphQlAgent
import model.AchievementFlags
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import playeraccess.PlayerAccessStatus
import session.SessionAccountProvider
import token.DeviceTokenHolder

/** The account's flows from the SDK's start: login configuration, profile refresh and switches, single sign-on and logout. */
@RunWith(RobolectricTestRunner::class)
class AccountFlowsTest {
    private lateinit var backend: GamesBackend

    @Before
    fun startBackend() {
        backend = GamesBackend.startWith(File("stubs/gamesbackend/seed.json"))
    }

    @After
    fun stop() {
        NetflixPlatformProvider.setNetflixPlatform(null)
        backend.stop()
    }

    private fun <T> await(block: suspend () -> T): T {
        var result: Any? = null
        GlobalScope.launch(Dispatchers.IO) { result = block() }
        idleUntil { result != null }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    /** Starts the platform as the game does, on a fresh start of the game. */
    private fun startPlatform(): UserAgent {
        NetflixPlatformProvider.setNetflixPlatform(null)
        val game = Robolectric.buildActivity(GameActivity::class.java).setup().get()
        idleUntil { game.access != null }
        return NetflixPlatformProvider.getNetflixPlatform()!!.serviceLocator.getAgent(UserAgent::class.java)!!
    }

    private fun signIn(userAgent: UserAgent) {
        var status: Status? = null
        userAgent.loginUser(LoginParams("player@example.com", "letmein", null, null, 0)) { status = it }
        idleUntil { status != null }
        assertTrue(status!!.isSucceeded())
    }

    private fun manager(): GameUserManager = NetflixPlatformProvider.getNetflixPlatform()!!.serviceLocator.getAgent(GameUserManager::class.java)!!

    private fun siteKey(userAgent: UserAgent): String? {
        var config: NgpLoginConfigurationQuery.Data? = null
        userAgent.getNgpLoginConfiguration(object : UserAgent.NgpLoginConfigCallback {
            override fun onLoginConfigSuccess(response: NgpLoginConfigurationQuery.Data) {
                config = response
            }

            override fun onLoginConfigFail(res: Status) {}
        })
        idleUntil { config != null }
        return config!!.getData()?.getRecaptchaConfig()?.getSiteKey()
    }

    private fun storedSsoToken(): String? {
        var token: String? = null
        NgpStoreApi(RuntimeEnvironment.getApplication()).readSsoStore(object : NgpStoreApi.ReadCallback {
            override fun isResponseValid(response: Any?) = true

            override fun onNgpStoreReadDone(response: Any?) {
                token = (response as NgpStoreApi.NgpSsoStoreBlob?)?.ssoToken
            }
        })
        return token
    }

    private fun call(block: (com.netflix.games.Callback) -> Unit): NetflixResult<*> {
        var result: NetflixResult<*>? = null
        block { result = it }
        idleUntil { result != null }
        return result!!
    }

    private fun access(): PlayerAccessStatus = await { NetflixGames.getInstance().accessApi.checker.checkAccess("example-game").status }

    private fun profileGuids(userAgent: UserAgent) = userAgent.userProfileState.profiles!!.map { it!!.profileGuid }

    private fun removeProfile(guid: String) {
        val profiles = backend.state.getJSONArray("accounts").getJSONObject(0).getJSONArray("profiles")
        (0 until profiles.length()).first { profiles.getJSONObject(it).getString("guid") == guid }.let(profiles::remove)
    }

    @Test
    fun loginConfigurationLoadsOnceThenComesFromMemory() {
        val userAgent = startPlatform()
        assertEquals("local-site-key", siteKey(userAgent))
        backend.state.getJSONObject("loginConfiguration").getJSONObject("recaptchaConfig").put("siteKey", "changed")
        assertEquals("local-site-key", siteKey(userAgent))
    }

    @Test
    fun refreshDropsRemovedProfilesAndKeepsTheCurrentOneWhileItExists() {
        val userAgent = startPlatform()
        signIn(userAgent)
        assertTrue(await { manager().selectProfile("PRF1", null) }.status.isSucceeded())
        val gamerToken = userAgent.userProfileState.currentProfile!!.gamerAccessToken
        removeProfile("PRF2")
        assertTrue(await { manager().refreshProfiles() }.isSucceeded())
        assertEquals(listOf("PRF1"), profileGuids(userAgent))
        assertEquals("PRF1", userAgent.currentProfileGuid)
        assertEquals(gamerToken, userAgent.userProfileState.currentProfile!!.gamerAccessToken)
    }

    @Test
    fun aRequestWhoseUserTokenTheBackendNoLongerKnowsEndsInALogout() {
        val userAgent = startPlatform()
        signIn(userAgent)
        await { manager().selectProfile("PRF1", null) }
        removeProfile("PRF1")
        assertFalse(await { manager().refreshProfiles() }.isSucceeded())
        idleUntil { manager().currentProfile == null }
        assertEquals(PlayerAccessStatus.PLAYER_SIGN_IN_REQUIRED, access())
        // the account, still signed in, is answered for the profiles it has now
        assertTrue(await { manager().refreshProfiles() }.isSucceeded())
        assertEquals(listOf("PRF2"), profileGuids(userAgent))
    }

    @Test
    fun refreshPurgesTheQueuedStatsOfRemovedProfiles() {
        signIn(startPlatform())
        await { manager().selectProfile("PRF1", null) }
        val dao = StatsImpl(RuntimeEnvironment.getApplication(), null).statsStore.getDatabase().statsDao()
        await { listOf("PRF1", "PRF2").forEach { dao.insert(Stat("key-" + it, it, "coins", 3, 0, 0, 0)) } }
        removeProfile("PRF2")
        assertTrue(await { manager().refreshProfiles() }.isSucceeded())
        assertEquals(listOf("PRF1"), await { listOf("PRF1", "PRF2").filter { dao.getAllStatsForProfile(it).isNotEmpty() } })
    }

    @Test
    fun theGameReadsItsCurrentProfilesGamerTokenAndIdWhileTheGameConfigAllowsIt() {
        signIn(startPlatform())
        await { manager().selectProfile("PRF1", null) }
        val config = NetflixPlatformProvider.getNetflixPlatform()!!.serviceLocator.getAgent(SdkConfigAgentImpl::class.java)!!
        idleUntil { config.getSdkSettings() != null }
        val profile = manager().currentProfile!!
        val legacy = NetflixGames.getInstance().currentProfile!!
        assertEquals("PRF1", legacy.id)
        assertEquals(profile.gamerAccessToken!!, legacy.getLegacyGamerAccessToken().data)
        assertEquals(profile.gamerProfileId!!, legacy.getLegacyGamerProfileId().data)
        config.sdkConfigState.value = SdkConfigState(SdkConfigQuery.SdkConfig(true))
        assertEquals(-9, legacy.getLegacyGamerAccessToken().error!!.code)
    }

    @Test
    fun theSignedInAccountGetsAGamerTokenThatTheServerKeeps() {
        val userAgent = startPlatform()
        signIn(userAgent)
        await { manager().selectProfile("PRF1", null) }
        val accountGuid = userAgent.userProfileState.accountInfo.guid
        val handler = GamerTokenRequest(userAgent.graphQLRepository as ApolloGraphQLRepository, "example-game", accountGuid)
        val token = await { handler.execute() }.gamerToken!!
        assertEquals(accountGuid, backend.state.getJSONObject("gamerTokens").getString(token.accessToken))
    }

    @Test
    fun aDeviceIdInAnAnswersHeadersIsKeptInTheDeviceIdStore() {
        startPlatform()
        val holder = DeviceTokenHolder(NetflixPlatformProvider.getNetflixPlatform()!!.serviceLocator.getAgent(GraphQlAgent::class.java)!!)
        // the hidden header names are both "": the one header is taken for the device id and for the SSO token too
        DeviceTokenStore(SessionAccountProvider(holder)).onHeadersChanged(mapOf("" to listOf("device-1")))
        assertEquals("device-1", holder.deviceId)
        val stored = PreferenceStore.getString(RuntimeEnvironment.getApplication(), NgpStoreApi.DEVICE_ID_STORE_KEY, null)
        assertEquals("device-1", JSONObject(stored!!).getString("deviceIdToken"))
    }

    @Test
    fun aSecondStartIsSignedInByTheSavedSsoTokenAndItsSignInScreenOpensTheProfileGateWhosePickPlays() {
        signIn(startPlatform())
        await { manager().selectProfile("PRF1", null) }
        idleUntil { storedSsoToken() != null }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.clearNextStartedActivities()
        val restarted = startPlatform()
        idleUntil { restarted.isUserLoggedIn() }
        val auth = Robolectric.buildActivity(SdkAuthActivity::class.java, app.nextStartedActivity).setup().get()
        var gateIntent: Intent? = null
        idleUntil {
            // the device-requirements notice that this run has not shown yet
            auth.serviceAgentDialog?.takeIf { it.isShowing }?.getButton(DialogInterface.BUTTON_POSITIVE)?.performClick()
            gateIntent = gateIntent ?: shadowOf(auth).nextStartedActivityForResult?.intent?.takeIf { it.component?.className == ProfilesGateActivity::class.java.name }
            gateIntent != null || auth.isFinishing
        }
        assertFalse(auth.isFinishing)
        val gate = Robolectric.buildActivity(ProfilesGateActivity::class.java, gateIntent).setup().get()
        val list = gate.requireViewById<LinearLayout>(R.id.profiles_gate_list)
        idleUntil { list.childCount == 2 }
        list.getChildAt(0).performClick()
        idleUntil { gate.isFinishing }
        assertEquals(PlayerAccessStatus.PLAYER_ACCESS_OK, access())
        val stats = NetflixGames.getInstance().statsApi!!
        call { stats.submitStatRecordNow(StatRecord("coins", 3), it) }
        assertEquals(StatRecord("coins", 3), call { stats.getAggregatedStat("coins", it) }.data)
        assertEquals(3, backend.state.getJSONObject("stats").getJSONObject("PRF1").getInt("coins"))
    }

    @Test
    fun eachProfileInTurnIsAnsweredAsItself() {
        val userAgent = startPlatform()
        signIn(userAgent)
        val coins = HashMap<String, Long>()
        backend.state.getJSONArray("friends").put(JSONArray(listOf("PRF2", "PRF3")))
        listOf("PRF1" to null, "PRF2" to "1234", "PRF1" to null).forEachIndexed { i, (guid, pin) ->
            val before = storedSsoToken()
            assertTrue(await { manager().selectProfile(guid, pin) }.status.isSucceeded())
            // the switch's single-sign-on exchange has returned
            idleUntil { storedSsoToken() != before }
            assertEquals(guid, backend.state.getJSONObject("ssoTokens").getString(storedSsoToken()!!))
            coins.merge(guid, i + 1L, Long::plus)
            val stats = NetflixGames.getInstance().statsApi!!
            call { stats.submitStatRecordNow(StatRecord("coins", i + 1L), it) }
            assertEquals(StatRecord("coins", coins[guid]!!), call { stats.getAggregatedStat("coins", it) }.data)
            val achievements = await { AchievementFetcher(guid, userAgent.graphQLRepository, AchievementEventLogger()).fetchAchievements() }
            assertEquals(if (guid == "PRF1") 2 else 0, achievements.achievements!!.count { !AchievementFlags.isLocked(it.flags) })
            val entry = await { CurrentPlayerEntryRequest(userAgent, "weekly_score").fetchCurrentPlayerEntry() }.entry
            assertEquals(if (guid == "PRF1") "Ann" else null, entry?.playerName)
            await { userAgent.setHandle("player_$i") }
            val profiles = backend.state.getJSONArray("accounts").getJSONObject(0).getJSONArray("profiles")
            assertEquals("player_$i", profiles.getJSONObject(if (guid == "PRF1") 0 else 1).getString("handle"))
            // a friends refresh summarizes the social store of the profile's player id
            Logger.INSTANCE.clear()
            await { SocialComponentsProvider.getSocialComponents().refreshFriends() }
            idleUntil { Logger.INSTANCE.events.any { it is SummarizeSocialDB } }
            val records = (Logger.INSTANCE.events.filterIsInstance<SummarizeSocialDB>().single().fields[0] as Array<*>).map { (it as SocialDbRecord).fields }
            assertTrue(records.any { it[0] == "PRF3" })
            assertEquals(setOf(guid), records.map { it[4] }.toSet())
        }
    }

    @Test
    fun logoutLeavesTheAccessCheckAtSignInRequiredAndASecondSignInInTheSameRunPlays() {
        val userAgent = startPlatform()
        signIn(userAgent)
        await { manager().selectProfile("PRF1", null) }
        assertEquals(PlayerAccessStatus.PLAYER_ACCESS_OK, access())
        assertTrue(await { manager().logout() }.status.isSucceeded())
        assertEquals(PlayerAccessStatus.PLAYER_SIGN_IN_REQUIRED, access())
        // the logout cleared the MSL store: the next sign-in authenticates the entity again
        signIn(userAgent)
        assertEquals(listOf("PRF1", "PRF2"), profileGuids(userAgent))
        assertTrue(await { manager().selectProfile("PRF2", "1234") }.status.isSucceeded())
        assertEquals(PlayerAccessStatus.PLAYER_ACCESS_OK, access())
        val stats = NetflixGames.getInstance().statsApi!!
        call { stats.submitStatRecordNow(StatRecord("coins", 4), it) }
        assertEquals(StatRecord("coins", 4), call { stats.getAggregatedStat("coins", it) }.data)
        assertEquals(4, backend.state.getJSONObject("stats").getJSONObject("PRF2").getInt("coins"))
    }
}
