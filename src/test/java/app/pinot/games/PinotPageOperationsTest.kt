package app.pinot.games

import app.pinot.artwork.ArtworkParams
import app.pinot.artwork.DefaultArtworkConfig
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.discovery.network.DiscoveryNetwork.DiscoveryPageResult
import com.netflix.games.discovery.network.DiscoveryNetwork.DiscoverySectionResult
import com.netflix.games.discovery.network.DiscoveryPageQuery
import com.netflix.games.discovery.network.DiscoverySectionQuery
import com.netflix.mediaclient.util.FormFactor
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import kotlinx.coroutines.runBlocking
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import status.NativeErrorCode
import java.util.UUID

class PinotPageOperationsTest {
    private var sent: Operation<*>? = null
    private var asked: String? = null
    private val phone = ArtworkParams(DefaultArtworkConfig(FormFactor.PHONE))

    /** Answers with [json] read by the operation's own adapter, after checking that writing the Data back reads the same. */
    private fun repository(json: String?) = object : GraphQLRepository {
        override suspend fun <D : Operation.Data> execute(query: Operation<D>, profileId: String?): ApolloResponse<D> {
            sent = query
            asked = profileId
            if (json == null) throw ApolloNetworkException("offline")
            val data = read(query, json)
            val buffer = Buffer()
            BufferedSinkJsonWriter(buffer).use { query.adapter().toJson(it, CustomScalarAdapters.Empty, data) }
            assertEquals(data, read(query, buffer.readUtf8()))
            return ApolloResponse.Builder(query, UUID.randomUUID(), data).build()
        }
    }

    private fun <D : Operation.Data> read(query: Operation<D>, json: String): D =
        query.adapter().fromJson(BufferedSourceJsonReader(Buffer().writeUtf8(json)), CustomScalarAdapters.Empty)

    private fun variables(): String {
        val buffer = Buffer()
        BufferedSinkJsonWriter(buffer).use {
            it.beginObject()
            sent!!.serializeVariables(it, CustomScalarAdapters.Empty)
            it.endObject()
        }
        return buffer.readUtf8()
    }

    private fun game(id: Int, title: String) = """{"__typename":"Game","gameId":$id,"unifiedEntityId":"ue-$id","title":"$title",
        "tags":null,"gameContentAdvisory":{"contentAdvisory":{"ratingShortDescription":"PEGI 7","boardName":"PEGI"}},
        "subGameInfo":{"universalLinkUri":null,"displaySubtitle":"Puzzle"},"developer":{"name":"Tile Works"},"releaseYear":2024,
        "promoVideo":{"video":{"__typename":"Video","videoId":55}},"heroImageAsset":null,
        "landscapeHeroImageAsset":{"url":"https://img.example/hero.webp","key":"h1"},"recommendedTrailer":{"videoId":56,"title":"Trailer"}}"""

    @Test
    fun gameDetailPageReadsTheFirstGameThroughItsFragmentsSizedForTheDevice() = runBlocking {
        val json = """{"games":[${game(7, "Tile Quest")},${game(8, "Other")}]}"""
        val game = GameDetailFetcher(7, "PRF1", repository(json), ArtworkParams(DefaultArtworkConfig(FormFactor.TABLET))).fetchGame()

        assertEquals("Tile Quest", game.gameSummary.title)
        assertEquals("PEGI 7", game.gameSummary.gameContentAdvisory.contentAdvisory?.ratingShortDescription)
        assertEquals("Tile Works", game.gameDetails.developer?.name)
        assertEquals(55, game.gameHeroAssets.promoVideo?.video?.videoId)
        assertEquals("https://img.example/hero.webp", game.gameHeroAssets.landscapeHeroImageAsset?.url)
        assertEquals(56, game.gameTrailer.recommendedTrailer?.videoId)
        val variables = variables()
        assertTrue(variables, variables.startsWith("""{"id":7,"accentArtwork":{"artworkType":"BILLBOARD","formats":["WEBP","JPG"],"dimension":{"width":562}}"""))
        assertTrue(variables, variables.contains(""""sdpBillboardArtwork":{"artworkType":"BILLBOARD","formats":["WEBP","JPG"],"dimension":{"width":562},"features":{"artworkType":"STORY_ART"}}"""))

        try {
            GameDetailFetcher(7, null, repository("""{"games":[]}"""), phone).fetchGame()
            fail("no game")
        } catch (expected: ApolloException) {
        }
    }

    @Test
    fun sectionEdgeReadsOnlyTheSectionPartItsTypenameNames() = runBlocking {
        val carousel = """{"pinot":{"page":{"element":{"section":{"__typename":"PinotCarouselSection","id":"s1","sectionId":"row-1",
            "version":"v2","loggingData":{"trackId":12,"count":3},"displayString":"New games","sectionTreatment":null,
            "entities":{"totalCount":3,"edges":[],"pageInfo":{"hasNextPage":true,"endCursor":"c3"}}}}}}}"""
        val section = SectionEdgeFetcher(repository(carousel), phone, null, "edge-4", "page-1").fetchSection()

        assertEquals(3, section.loggingData?.count)
        assertEquals(3, section.pinotCarouselSection?.entities?.totalCount)
        assertEquals("c3", section.pinotCarouselSection?.entities?.pageInfo?.endCursor)
        assertNull(section.pinotZeroItemsSection)
        assertTrue(variables().startsWith("""{"parentApiRef":"page-1","afterEdgeApiRef":"edge-4","primaryArtwork":{"formats":["WEBP","JPG"],"dimension":{"width":200}}"""))

        val zero = """{"pinot":{"page":{"element":{"section":{"__typename":"PinotZeroItemsSection","id":"s2","sectionId":"empty"}}}}}"""
        val result = DiscoverySectionQuery(repository(zero), phone, "PRF1", "edge-5", "page-1").fetchSection()
        val found = (result as DiscoverySectionResult.Success).result
        assertEquals("s2", found.pinotZeroItemsSection?.id)
        assertNull(found.pinotCarouselSection)
        assertEquals("PRF1", asked)
        assertEquals(DiscoverySectionResult.Failure(NativeErrorCode.ERROR_INTERNAL),
            DiscoverySectionQuery(repository("""{"pinot":{"page":null}}"""), phone, "PRF1", "e", "p").fetchSection())
        assertEquals(NativeErrorCode.ERROR_NETWORK,
            (DiscoverySectionQuery(repository(null), phone, "PRF1", "e", "p").fetchSection() as DiscoverySectionResult.Failure).errorCode)
    }

    @Test
    fun discoveryPageIsThePageOfAPageTypeElseAFailure() = runBlocking {
        val home = """{"pinotGamesSdkHomePage":{"__typename":"PinotDefaultGamesSdkHomePage","id":"home","sessionId":"sess-1",
            "sections":{"totalCount":1,"edges":[{"cursor":"r1","node":{"__typename":"PinotCarouselSection","id":"s1","displayString":"Games"}}],
            "pageInfo":{"startCursor":"r1","endCursor":"r1","hasNextPage":false,"hasPreviousPage":false}}}}"""
        val page = (DiscoveryPageQuery("PRF1", repository(home), phone).fetchPage() as DiscoveryPageResult.Success).result

        assertEquals("home", page.summary.id)
        assertEquals("Games", page.sections?.edges?.single()?.node?.displayString)
        assertEquals("PRF1", asked)
        val variables = variables()
        assertTrue(variables, variables.startsWith("""{"options":{"pageCapabilities":{"base":{"capabilitiesBySection":{"content":"""))
        assertTrue(variables, variables.contains(""""path":"/"},"primaryArtwork":"""))

        val other = """{"pinotGamesSdkHomePage":{"__typename":"PinotErrorPage"}}"""
        assertEquals(DiscoveryPageResult.Failure(NativeErrorCode.ERROR_INTERNAL), DiscoveryPageQuery("PRF1", repository(other), phone).fetchPage())
    }

    @Test
    fun mediaQueryReadsTheGamesPromoVideoAndHeroImages() = runBlocking {
        val json = """{"game":{"gameId":7,"promoVideo":{"video":{"__typename":"Video","videoId":55}},
            "heroImageAsset":{"url":"https://img.example/h.webp","key":"h"},"landscapeHeroImageAsset":null}}"""
        val media = MediaQuery("PRF1", repository(json), phone, "7", "55").fetchMedia()

        assertEquals(55, media.game?.promoVideo?.video?.videoId)
        assertEquals("https://img.example/h.webp", media.game?.heroImageAsset?.url)
        assertEquals("PRF1", asked)
        assertTrue(variables().startsWith("""{"gameId":"7","mediaId":"55","heroArtwork":{"artworkType":"BILLBOARD","""))
    }
}
