package com.netflix.games.discovery.network

import app.graphql.queries.PageTypeData
import app.pinot.artwork.ArtworkParams
import app.pinot.games.DiscoveryHomeRequest
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import data.adapters.ConditionalPageTypeAdapter
import data.adapters.InputObjectWriter
import data.adapters.SingleFieldAdapter
import status.NativeErrorCode

/**
 * The games discovery home page, with the capabilities of [DiscoveryHomeRequest] and the tiles'
 * artwork, asked for as the profile [profileGuid].
 */
class DiscoveryPageQuery(
    private val profileGuid: String,
    private val graphQLRepository: GraphQLRepository,
    private val graphQLArtworkParams: ArtworkParams,
) : Query<DiscoveryPageQuery.Data> {
    /** A failed request or an answer with no page is a Failure. */
    suspend fun fetchPage(): DiscoveryNetwork.DiscoveryPageResult = try {
        val response = graphQLRepository.execute(this, profileGuid)
        response.data?.pinotGamesSdkHomePage?.page?.let { DiscoveryNetwork.DiscoveryPageResult.Success(it) }
            ?: DiscoveryNetwork.DiscoveryPageResult.Failure(NativeErrorCode.ERROR_INTERNAL, response.errors?.firstOrNull()?.message)
    } catch (e: ApolloException) {
        DiscoveryNetwork.DiscoveryPageResult.Failure(NativeErrorCode.ERROR_NETWORK, e.message)
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("options")
        InputObjectWriter.write(writer, DiscoveryHomeRequest.create(DiscoveryHomeRequest(), HOME_PATH))
        writer.name("primaryArtwork")
        InputObjectWriter.write(writer, graphQLArtworkParams.boxshotArtwork())
        writer.name("accentArtwork")
        InputObjectWriter.write(writer, graphQLArtworkParams.heroArtwork())
    }

    override fun adapter(): Adapter<Data> = DATA_ADAPTER.obj()

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    data class Data(val pinotGamesSdkHomePage: PageTypeData?) : Query.Data

    companion object {
        /** The home page's path. */
        const val HOME_PATH: String = "/"

        const val OPERATION_ID: String = "965aef38703de15507b8658aeabd6ea394462a23d3d96327380b9b7170b41e6d"

        const val OPERATION_DOCUMENT: String = "query DiscoveryPage(${"$"}options: PinotGamesSdkHomeRequestOptionsInput!, ${"$"}primaryArtwork: ArtworkImageInput!, ${"$"}accentArtwork: ArtworkImageInput!) { pinotGamesSdkHomePage(options: ${"$"}options) { __typename id version sessionId displayString expiresTime trackingInfo { __typename requestId } sections { totalCount edges { __typename } pageInfo { hasNextPage endCursor } } } }"

        const val OPERATION_NAME: String = "DiscoveryPage"

        private val DATA_ADAPTER: Adapter<Data> =
            SingleFieldAdapter("pinotGamesSdkHomePage", ConditionalPageTypeAdapter.obj(true), ::Data) { it.pinotGamesSdkHomePage }
    }
}
