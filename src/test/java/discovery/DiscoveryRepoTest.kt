package discovery

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import app.pinot.model.Artwork2
import app.pinot.model.BoxShotArtRef
import app.pinot.model.BoxShotComponent
import app.pinot.model.BoxShotContainer
import app.pinot.model.BoxShotImage
import app.pinot.model.Edge2
import app.pinot.model.EntityComponents
import app.pinot.model.ImageMeta
import app.pinot.model.SectionPage
import app.pinot.model.StandardBoxShot
import app.pinot.model.VideoSummaryData
import app.tracking.VideoTrackingInfo
import app.ui.model.ServerElementRenderer
import com.netflix.depp.api.UiContext
import com.netflix.depp.api.UiEvent
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementPageData.PageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.games.discovery.models.GameTrackingInfo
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
import k.PinotElementRenderer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import status.NativeErrorCode

/**
 * The games menu page, asked through the discovery repository and the platform's GraphQL agent from the games backend;
 * that page as server elements (depp PageData): its sections' rows, its entities' tracking and cards.
 */
@RunWith(RobolectricTestRunner::class)
class DiscoveryRepoTest {
    private val backend = GamesBackend.startWith(File("stubs/gamesbackend/seed.json"))
    private val platform = NetflixGames.getInstance().start(ApplicationProvider.getApplicationContext())
    private val userAgent = platform.serviceLocator.getAgent(UserAgent::class.java)!!

    @get:Rule
    val compose = createEmptyComposeRule()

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

    /** The menu page as PRF1 sees it: sections row-new (two games) and row-puzzle (one). */
    private fun menuPage(): SectionPage {
        while (!platform.isReady()) shadowOf(Looper.getMainLooper()).idle()
        platform.serviceLocator.getAgent(MslDrmAgent::class.java)!!.mslContext.store.putEntity("PRF1", backend.issueUserToken("PRF1"))
        userAgent.userProfileState.setCurrentProfile(null, "PRF1")
        val repo = DiscoveryRepoImpl(platform.serviceLocator.getAgent(DiscoveryUiAgent::class.java)!!)
        return (await { repo.loadGamePage() } as DiscoveryPageResult.Success).result
    }

    private fun show(content: @Composable () -> Unit) =
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent(content = content)

    @Test
    fun pageDataNumbersItsSectionsOnFromThePreviousPage() {
        val page = menuPage()
        val (new, puzzle) = page.sections!!.edges!!
        val first = PageData(page)
        assertEquals(listOf(0, 1), first.sections.map { it.rowIndex })
        // an item with no element and one of an unknown section type are dropped, but keep their row numbers
        val odd = puzzle.copy(node = puzzle.node!!.copy(__typename = "PinotUnknownSection"))
        val next = PageData(page.copy(sections = page.sections!!.copy(edges = listOf(Edge2("x", null), new, odd, puzzle))), first)
        assertEquals(listOf(0, 1, 3, 5), next.sections.map { it.rowIndex })
        assertEquals(listOf("row-new", "row-puzzle", "row-new", "row-puzzle"), next.sections.map { it.section.id })
    }

    @Test
    fun entityIsTrackedAtItsSectionRowAndRank() {
        val page = menuPage()
        val section = PageData(page, PageData(page)).sections[2] as ServerElementSectionData.TitledSectionData
        val info = (section.items()[1] as ServerElementEntityData.AppIconEntityData).trackingInfo as VideoTrackingInfo
        assertEquals(listOf(page.summary.trackingInfo!!.requestId, 2, 1, 101, 81000001),
            listOf(info.requestId, info.row, info.rank, info.trackId, info.videoId))
    }

    @Test
    fun entitiesAreDrawnAsCardsThatReportTheirClicks() {
        val appIcon = (PageData(menuPage()).sections[0] as ServerElementSectionData.TitledSectionData).items()[0]
        val art = Artwork2("art", "${backend.url}/art/locked.png")
        val boxShot = BoxShotComponent(BoxShotImage("Video", ImageMeta("Video", VideoSummaryData("Video", 1, "Video:1", "Box art"))), BoxShotArtRef(art))
        val boxArt = ServerElementEntityData.BoxArtEntityData(EntityComponents("PinotBoxShotEntityTreatment", null, boxShot, null, null),
            GameTrackingInfo("r", "s", 0, 1, null), 1)
        val standard = ServerElementEntityData.StandardBoxArtEntityData(EntityComponents("PinotStandardBoxshotEntityTreatment", null,
            boxShot, StandardBoxShot(null, BoxShotContainer(art)), null), GameTrackingInfo("r", "s", 0, 2, null), 2)
        val events = mutableListOf<UiEvent>()
        show { Column { listOf(appIcon, boxArt, standard).forEach { PinotElementRenderer().render(ServerElementRenderer(), UiContext { events += it }, it, Modifier.size(96.dp)) } } }
        listOf("PinotAppIconEntityTreatment_s:row-new_r:0", "PinotBoxShotEntityTreatment:s_r:1", "PinotStandardBoxshotEntityTreatment:s_r:2")
            .forEach { compose.onNodeWithTag(it).performClick() }
        assertEquals(listOf(appIcon, boxArt, standard).map { UiEvent(it, UiEvent.InteractionType.Click) }, events)
    }

    @Test
    fun serverElementRendererDrawsThePageLastSection() {
        val page = PageData(menuPage())
        show { with(ServerElementRenderer()) { page.RenderElement(Modifier) } }
        compose.onNodeWithTag("PinotAppIconEntityTreatment_s:row-puzzle_r:0").assertExists()
        compose.onNodeWithTag("PinotAppIconEntityTreatment_s:row-new_r:1").assertDoesNotExist()
    }
}
