package x5

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import kotlinx.coroutines.flow.single
import y5.BaseHttpStack

/** The GraphQL repository: an Apollo client whose HTTP goes through the client agent's MSL requests. */
class GraphQLRepository2(private val httpStack: BaseHttpStack) : GraphQLRepository {
    private val apolloClient = ApolloClient.Builder()
        .serverUrl(httpStack.urlBuilder.url)
        .httpEngine(httpStack)
        .sendDocument(false)
        .sendApqExtensions(true)
        .build()

    override suspend fun <D : Operation.Data> execute(query: Operation<D>, profileId: String?): ApolloResponse<D> {
        val request = ApolloRequest.Builder(query)
        if (profileId != null) request.addHttpHeader(BaseHttpStack.PROFILE_HEADER, profileId)
        return apolloClient.executeAsFlow(request.build()).single()
    }
}
