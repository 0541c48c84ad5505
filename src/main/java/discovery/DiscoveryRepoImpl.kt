/*
 * Serves game details, sections, media and discovery pages for the current profile. Each call
 * casts the stored agent back to DiscoveryUiAgent, reads the current profile guid from its user
 * agent, and builds a fresh fetcher or query from the agent's GraphQL repository and artwork
 * parameters. Three getters throw IllegalStateException when the guid or the fetched value is
 * missing. The discovery page, discovery section and games menu page instead return a Failure
 * result. The companion's string decoder keeps one key table, shared by every instance.
 */
package discovery

import agent.AgentHolder
import com.netflix.games.discovery.network.DiscoveryNetwork
import com.netflix.games.discovery.network.DiscoveryPageQuery
import com.netflix.games.discovery.network.DiscoverySectionQuery
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery.Game
import app.graphql.queries.GameMedia
import app.graphql.queries.PinotGamesSdkMenuPageNewQuery
import app.pinot.games.GameDetailFetcher
import app.pinot.games.MediaQuery
import app.pinot.games.SdkMenuPageRequest
import app.pinot.games.SectionEdgeFetcher
import app.pinot.model.PinotSectionData
import com.apollographql.apollo3.exception.ApolloException
import status.NativeErrorCode

class DiscoveryRepoImpl(
    discoveryUiAgent: DiscoveryUiAgent
) : DiscoveryRepo {

    /**
     * Typed as AgentHolder but set only from the DiscoveryUiAgent constructor argument; because it
     * is a val, the casts in each method always succeed.
     */
    @JvmField
    val uiAgent: AgentHolder = discoveryUiAgent
    
    /**
     * The profile guid doubles as the fetcher's cache key. A missing guid and a null fetch result
     * both throw IllegalStateException with the same message, so callers cannot tell them apart by
     * the exception.
     */
    override suspend fun getGameDetail(gameId: Int): Game = (this.uiAgent as DiscoveryUiAgent).let { context ->
        GameDetailFetcher(
            gameId = gameId,
            cacheKey = context.userAgent?.currentProfileGuid ?: throw IllegalStateException("User profile not selected"),
            graphQLRepository = context.repositoryParams.graphQLRepository,
            graphQLArtworkParams = context.repositoryParams.graphQLArtworkParams,
        ).fetchGame() ?: throw IllegalStateException("User profile not selected")
    }
    
    /**
     * Same pattern as getGameDetail: the guid becomes the request key, and a null section also
     * throws.
     */
    override suspend fun getGameSection(sectionEdgeId: String, parentId: String): PinotSectionData = (uiAgent as DiscoveryUiAgent).let { context ->
        SectionEdgeFetcher(
            requestKey = context.userAgent?.currentProfileGuid ?: throw IllegalStateException("User profile not selected"),
            graphQLRepository = context.repositoryParams.graphQLRepository,
            graphQLArtworkParams = context.repositoryParams.graphQLArtworkParams,
            sectionEdgeId = sectionEdgeId,
            parentId = parentId,
        ).fetchSection() ?: throw IllegalStateException("User profile not selected")
    }
    
    override suspend fun getGameMedia(gameId: String, mediaId: String): GameMedia =
        (uiAgent as DiscoveryUiAgent).let {
            // The guid goes in as profileGuid. A null from fetchMedia throws just as a missing
            // profile does.
            MediaQuery(
                profileGuid = it.userAgent?.currentProfileGuid ?: throw IllegalStateException("User profile not selected"),
                graphQLRepository = it.repositoryParams.graphQLRepository,
                graphQLArtworkParams = it.repositoryParams.graphQLArtworkParams,
                gameId = gameId,
                mediaId = mediaId
            ).fetchMedia() ?: throw IllegalStateException("User profile not selected")
        }
    
    /**
     * Does not throw for a missing profile: a null user agent or guid makes the inner let yield
     * null, and the outer elvis turns that into ERROR_USER_PROFILE_NOT_SELECTED. Otherwise
     * fetchPage's result is returned as it stands.
     */
    override suspend fun getDiscoveryPage(): DiscoveryNetwork.DiscoveryPageResult = (uiAgent as DiscoveryUiAgent).let { context ->
        context.userAgent?.currentProfileGuid?.let {
            DiscoveryPageQuery(
                profileGuid = it,
                graphQLRepository = context.repositoryParams.graphQLRepository,
                graphQLArtworkParams = context.repositoryParams.graphQLArtworkParams
            ).fetchPage()
        }
    } ?: DiscoveryNetwork.DiscoveryPageResult.Failure(NativeErrorCode.ERROR_USER_PROFILE_NOT_SELECTED)
    
    /**
     * Mirrors getDiscoveryPage but wraps a missing profile in the section result's Failure type.
     */
    override suspend fun getDiscoverySection(sectionEdgeId: String,
                                             parentId: String,): DiscoveryNetwork.DiscoverySectionResult = (uiAgent as DiscoveryUiAgent).let { context ->
        context.userAgent?.currentProfileGuid?.let {
            DiscoverySectionQuery(
                graphQLRepository = context.repositoryParams.graphQLRepository,
                graphQLArtworkParams = context.repositoryParams.graphQLArtworkParams,
                profileGuid = it,
                sectionEdgeId = sectionEdgeId,
                parentId = parentId
            ).fetchSection()
        }
    } ?: DiscoveryNetwork.DiscoverySectionResult.Failure(NativeErrorCode.ERROR_USER_PROFILE_NOT_SELECTED)
    
    /**
     * The games menu's page, with the capabilities of [SdkMenuPageRequest] and the tiles' artwork; a missing
     * profile, a failed request or an answer with no page is a Failure, as for the discovery page.
     */
    override suspend fun loadGamePage(): DiscoveryNetwork.DiscoveryPageResult = (uiAgent as DiscoveryUiAgent).let { context ->
        context.userAgent?.currentProfileGuid?.let {
            // One boxshot artwork value is passed for both artwork arguments of the query.
            val artwork = context.repositoryParams.graphQLArtworkParams.boxshotArtwork()
            // The menu request is built from a default SdkMenuPageRequest, and the query's second
            // argument is left null.
            val query = PinotGamesSdkMenuPageNewQuery(SdkMenuPageRequest.create(SdkMenuPageRequest()), null, artwork, artwork)
            try {
                // The guid is passed with the query. Only ApolloException is caught below, so any
                // other exception reaches the caller.
                val response = context.repositoryParams.graphQLRepository.execute(query, it)
                // A response with no data, no menu field or no page becomes ERROR_INTERNAL,
                // carrying the first GraphQL error's message, or null when there are no errors.
                response.data?.pinotGamesSdkMenuPageNew?.page?.let { page -> DiscoveryNetwork.DiscoveryPageResult.Success(page) }
                    ?: DiscoveryNetwork.DiscoveryPageResult.Failure(NativeErrorCode.ERROR_INTERNAL, response.errors?.firstOrNull()?.message)
            } catch (e: ApolloException) {
                DiscoveryNetwork.DiscoveryPageResult.Failure(NativeErrorCode.ERROR_NETWORK, e.message)
            }
        }
    } ?: DiscoveryNetwork.DiscoveryPageResult.Failure(NativeErrorCode.ERROR_USER_PROFILE_NOT_SELECTED)

    companion object {
        // Built on the first decryptString call and then reused by every later call; 32767
        // entries.
        @JvmField
        var xorKeyTable: CharArray? = null

        // Decodes a string by XOR-ing each char with a lazily generated key table.
        @JvmStatic
        fun decryptString(encrypted: String): String {
            if (xorKeyTable == null) {
                xorKeyTable = CharArray(32767)

                var previous = 3
                for (i in 0 until 32767) {
                    // Each entry depends on the one before it, and because the sum is never
                    // negative, the modulo keeps every entry between 0 and 62.
                    previous = ((previous + (previous xor i) + 0x50) % 63).also {
                        xorKeyTable!![i] = it.toChar()
                    }
                   
                }
            }

            // The output has the input's length. An input longer than 32767 characters would index
            // past the table and throw ArrayIndexOutOfBoundsException.
            val granuleKeyTable = CharArray(encrypted.length)
            val encryptedElement = encrypted.toCharArray()
            for (i in encryptedElement.indices) {
                // XOR is its own inverse, so passing the output back through this method restores
                // the input. An empty input returns an empty string.
                granuleKeyTable[i] = encryptedElement[i].code.xor(xorKeyTable!![i].code).toChar()
            }
            return String(granuleKeyTable)
        }
    }
}
