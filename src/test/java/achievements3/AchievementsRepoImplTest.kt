package achievements3

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.netflix.games.NetflixGames
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import drm.MslDrmAgent
import gamesbackend.GamesBackend
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.AchievementFlags
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import progression.AchievementsComponents
import repository.AchievementFilter
import status.LockedState

/** The achievements kept on the device: refreshed from the backend, observed as lists and a count, marked read. */
@RunWith(RobolectricTestRunner::class)
class AchievementsRepoImplTest {
    private val backend = GamesBackend.startWith(File("stubs/gamesbackend/seed.json"))
    private val platform = NetflixGames.getInstance().start(ApplicationProvider.getApplicationContext())
    private val userAgent = platform.serviceLocator.getAgent(UserAgent::class.java)!!

    @After
    fun stop() {
        backend.stop()
        NetflixPlatformProvider.setNetflixPlatform(null)
    }

    /** Plays as profile PRF1, whose user token the MSL store holds. */
    private fun playAsAnn() {
        val end = System.currentTimeMillis() + 20_000
        while (!platform.isReady() && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle()
        userAgent.userProfileState.setCurrentProfile(null, "PRF1")
        platform.serviceLocator.getAgent(MslDrmAgent::class.java)!!.mslContext.store.namedEntries["PRF1"] = backend.issueUserToken("PRF1")
    }

    /** Runs [block] off the main thread (as Room wants), idling the main looper meanwhile. */
    private fun <T> io(block: suspend () -> T): T {
        val job = GlobalScope.async(Dispatchers.IO) { block() }
        while (!job.isCompleted) shadowOf(Looper.getMainLooper()).idle()
        return job.getCompleted()
    }

    @Test
    fun refreshedAchievementsAreObservedAsListsAndCount() {
        playAsAnn()
        val repo = AchievementsRepoProvider.get()
        assertTrue(repo === AchievementsRepoProvider.get())

        assertEquals(listOf("first_win", "collector", "high_scorer", "secret_room"), io { repo.fetchAchievements() }.map { it.id })
        val all = io { repo.observeAchievements().first() }
        val won = all.first()
        assertEquals(listOf("First win", "You won a round", backend.url + "/art/unlocked.png"), listOf(won.title, won.description, won.imageUrl))
        assertEquals(1765000000000L, (won.status as AchievementStatus.Unlocked).unlockedAt!!.time)
        val scorer = all[2]
        assertEquals(listOf("Score 5000 points", backend.url + "/art/locked.png"), listOf(scorer.description, scorer.imageUrl))
        assertEquals(AchievementStatus.Locked(LockedState.DEFAULT, true), all[3].status)
        assertEquals(listOf("first_win", "collector"), io { repo.observeAchievements(AchievementFilter.UNLOCKED).first() }.map { it.id })
        assertEquals(listOf("high_scorer", "secret_room"), io { repo.observeAchievements(AchievementFilter.LOCKED).first() }.map { it.id })
        assertEquals(AchievementCount(2, 4), io { repo.observeCount().first() })
        assertEquals(AchievementCount(2, 4), io { repo.observeAchievementCount().first() }.data)

        // unlocked on the backend: the next refresh changes what is observed
        backend.state.getJSONObject("unlocked").getJSONObject("PRF1").put("high_scorer", 1766000000000L)
        val counts = GlobalScope.async(Dispatchers.IO) { repo.observeCount().first { it.unlockedCount == 3 } }
        io { repo.fetchAchievements() }
        while (!counts.isCompleted) shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AchievementCount(3, 4), counts.getCompleted())
    }

    @Test
    fun aFailedRefreshKeepsTheStoredAchievements() {
        playAsAnn()
        val repo = AchievementsRepoProvider.get()
        io { repo.fetchAchievements() }
        backend.state.put("available", false)
        assertEquals(emptyList<Any>(), io { repo.fetchAchievements() })
        assertEquals(4, io { repo.observeAchievements().first() }.size)
    }

    @Test
    fun markedEntriesAreStampedRead() {
        playAsAnn()
        val components = AchievementsComponents(ApplicationProvider.getApplicationContext(), userAgent, null)
        val repo = AchievementsRepoImpl(components)
        io { repo.fetchAchievements() }
        val scorer: AchievementEntry = io { components.dao.getAll("PRF1") }.single { it.achievementId == "high_scorer" }
        val before = System.currentTimeMillis()
        io { repo.markRead(arrayListOf(scorer)) }

        val read = io { components.dao.getAll("PRF1") }.single { it.achievementId == "high_scorer" }
        assertTrue(read.i!! >= before)
        assertTrue(AchievementFlags.isSeen(read.flags))
        assertTrue(AchievementFlags.isLocked(read.flags))
    }

    @Test
    fun withoutComponentsOrProfileTheListsAreEmpty() {
        val none = AchievementsRepoImpl(null)
        assertEquals(AchievementCount(0, 0), runBlocking { none.observeCount().first() })
        assertEquals(emptyList<Any>(), runBlocking { none.fetchAchievements() + none.observeAchievements().first() })
        val noProfile = AchievementsRepoImpl(AchievementsComponents(ApplicationProvider.getApplicationContext(), userAgent, null))
        assertEquals(emptyList<Any>(), io { noProfile.fetchAchievements() + noProfile.observeAchievements(AchievementFilter.LOCKED).first() })
    }
}
