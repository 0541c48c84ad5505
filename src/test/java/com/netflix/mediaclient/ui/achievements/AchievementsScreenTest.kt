package com.netflix.mediaclient.ui.achievements

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import achievements3.AchievementsRepoProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyViewHolder
import com.netflix.games.NetflixGames
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel
import com.netflix.nfgsdk.R
import drm.MslDrmAgent
import gamesbackend.GamesBackend
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The achievements screen: the unlocked and locked lists and the count from the backend, dimmed offline. */
@RunWith(RobolectricTestRunner::class)
class AchievementsScreenTest {
    private val backend = GamesBackend.startWith(File("stubs/gamesbackend/seed.json"))
    private val platform = NetflixPlatformProvider.setNetflixPlatform(null).let { NetflixGames.getInstance().start(ApplicationProvider.getApplicationContext()) }

    @After
    fun stop() {
        backend.stop()
        NetflixPlatformProvider.setNetflixPlatform(null)
    }

    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        assertTrue("timed out", condition())
    }

    private fun playAsAnn() {
        idleUntil { platform.isReady() }
        platform.serviceLocator.getAgent(UserAgent::class.java)!!.userProfileState.setCurrentProfile(null, "PRF1")
        platform.serviceLocator.getAgent(MslDrmAgent::class.java)!!.mslContext.store.namedEntries["PRF1"] = backend.issueUserToken("PRF1")
    }

    private fun open(): AchievementsActivity = Robolectric.buildActivity(AchievementsActivity::class.java).setup().get()

    /** The titles of a list's cards, those on screen ([shown]) or all of its models. */
    private fun AchievementsActivity.titles(list: Int, shown: Boolean = true): List<String> {
        val recycler = findViewById<RecyclerView>(list)!!
        if (!shown) return (recycler.adapter as EpoxyControllerAdapter).copyOfModels.map { (it as AchievementCardModel).title!! }
        return (0 until recycler.childCount).map { recycler.getChildAt(it).findViewById<TextView>(R.id.body)!!.text.toString() }
    }

    @Test
    fun theScreenShowsEachListAndTheCountAndARefreshShowsANewUnlock() {
        playAsAnn()
        val screen = open()
        idleUntil { screen.titles(R.id.locked_achievements_recycler_view).size == 2 }
        assertEquals(listOf("First win", "Collector"), screen.titles(R.id.unlocked_achievements_recycler_view))
        assertEquals(listOf("High scorer", ""), screen.titles(R.id.locked_achievements_recycler_view))
        assertEquals("Unlocked", screen.findViewById<TextView>(R.id.list_title_unlocked)!!.text)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.achievement_count)!!.visibility)
        val viewModel = ViewModelProvider(screen, AchievementsViewModelFactory(AchievementsRepoProvider.get()))[AchievementsViewModel::class.java]
        assertEquals(AchievementCount(2, 4), viewModel.achievementCount.value)

        // unlocked on the backend, shown once the screen refreshes
        backend.state.getJSONObject("unlocked").getJSONObject("PRF1").put("high_scorer", 1766000000000L)
        viewModel.fetchAchievements()
        idleUntil { screen.titles(R.id.unlocked_achievements_recycler_view, shown = false).size == 3 }
        assertEquals(listOf("First win", "Collector", "High scorer"), screen.titles(R.id.unlocked_achievements_recycler_view, shown = false))
        assertEquals(AchievementCount(3, 4), viewModel.achievementCount.value)

        // offline: the lists and their titles dim, the offline sign shows
        shadowOf(screen.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        shadowOf(screen.getSystemService(ConnectivityManager::class.java)).clearAllNetworks()
        screen.onNetworkChange()
        idleUntil { screen.findViewById<View>(R.id.offline_group)!!.visibility == View.VISIBLE }
        val unlocked = screen.findViewById<RecyclerView>(R.id.unlocked_achievements_recycler_view)!!
        idleUntil { ((unlocked.getChildViewHolder(unlocked.getChildAt(0)) as EpoxyViewHolder).model as AchievementCardModel).opacity == 0.4f }
        assertEquals(0.4f, screen.findViewById<View>(R.id.list_title_locked)!!.alpha, 0.001f)

        screen.findViewById<View>(R.id.back_button)!!.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    @Config(qualifiers = "w300dp-h240dp-land")
    fun inLandscapeAllAchievementsShowInOneRowUnderTheTitleOfTheSublistOnScreen() {
        playAsAnn()
        val screen = open()
        val all = screen.findViewById<RecyclerView>(R.id.all_achievements_recycler_view)!!
        idleUntil { all.adapter!!.itemCount == 4 }
        assertEquals(listOf("First win", "Collector"), screen.titles(R.id.all_achievements_recycler_view).take(2))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.list_title_unlocked)!!.visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.list_title_locked)!!.visibility)

        // scrolled to the locked sublist, its title shows
        (all.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(2, 0)
        idleUntil { screen.findViewById<View>(R.id.list_title_locked)!!.visibility == View.VISIBLE }
        assertEquals("High scorer", screen.titles(R.id.all_achievements_recycler_view).first())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.list_title_unlocked)!!.visibility)
    }
}
