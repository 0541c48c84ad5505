package discovery

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.netflix.games.NetflixGames
import com.netflix.games.discovery.network.DiscoveryNetwork.DiscoveryPageResult
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import drm.MslDrmAgent
import example.SignedInGame.await
import gamesbackend.GamesBackend
import java.io.File
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import status.NativeErrorCode

/** The games menu page, asked through the discovery repository and the platform's GraphQL agent from the games backend. */
@RunWith(RobolectricTestRunner::class)
class DiscoveryRepoTest {
    private val backend = GamesBackend.startWith(File("stubs/gamesbackend/seed.json"))
    private val platform = NetflixGames.getInstance().start(ApplicationProvider.getApplicationContext())
    private val userAgent = platform.serviceLocator.getAgent(UserAgent::class.java)!!

    @After
    fun stop() {
        backend.stop()
        NetflixPlatformProvider.setNetflixPlatform(null)
    }

    @Test
    fun menuPageComesFromTheBackendAsTheCurrentProfile() {
        while (!platform.isReady()) shadowOf(Looper.getMainLooper()).idle()
        val repo = DiscoveryRepoImpl(platform.serviceLocator.getAgent(DiscoveryUiAgent::class.java)!!)
        assertEquals(DiscoveryPageResult.Failure(NativeErrorCode.ERROR_USER_PROFILE_NOT_SELECTED), await { repo.loadGamePage() })

        // the profile is signed in: MSL holds its key and it is the current profile
        platform.serviceLocator.getAgent(MslDrmAgent::class.java)!!.mslContext.store.putEntity("PRF1", backend.issueUserToken("PRF1"))
        userAgent.userProfileState.setCurrentProfile(null, "PRF1")
        val sections = backend.state.getJSONArray("sections")
        repeat(2) { sections.put(JSONObject().put("id", "row-$it").put("title", "More $it").put("games", JSONArray().put(81000001))) }
        val page = (await { repo.loadGamePage() } as DiscoveryPageResult.Success).result
        assertEquals("menu", page.summary.id)
        assertEquals(listOf("New games", "Puzzle games", "More 0"), page.sections?.edges?.map { it?.node?.displayString })
        assertEquals(true, page.sections?.pageInfo?.hasNextPage)
        val tile = page.sections?.edges?.first()?.node?.entities?.edges?.first()?.node?.tileData
        assertEquals("com.example.stardrift", tile?.onPress?.appStoreAction?.packageName)

        backend.state.put("available", false)
        assertEquals(NativeErrorCode.ERROR_INTERNAL, (await { repo.loadGamePage() } as DiscoveryPageResult.Failure).errorCode)
    }
}
