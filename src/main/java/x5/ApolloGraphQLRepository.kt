package x5

import app.graphql.perf.ApolloPerformanceListener
import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import kotlinx.coroutines.flow.single
import n6.RequestTrace
import y5.MslHttpEngine

/**
 * The GraphQL repository: an Apollo client whose HTTP goes through the client agent's MSL requests. Each operation
 * is traced, and its trace logged when its response comes.
 */
class ApolloGraphQLRepository(private val httpEngine: MslHttpEngine) : GraphQLRepository {
    private val apolloClient = ApolloClient.Builder()
        .serverUrl(httpEngine.endpoint.url)
        .httpEngine(httpEngine)
        .sendDocument(false)
        .sendApqExtensions(true)
        .build()

    private val performanceListener = ApolloPerformanceListener()

    @Suppress("UNCHECKED_CAST")
    override suspend fun <D : Operation.Data> execute(query: Operation<D>, profileId: String?): ApolloResponse<D> {
        val call = (if (query is Mutation<*>) apolloClient.mutation(query as Mutation<Mutation.Data>)
            else apolloClient.query(query as Query<Query.Data>)) as ApolloCall<D>
        if (profileId != null) call.addHttpHeader(MslHttpEngine.PROFILE_HEADER, profileId)
        val requestId = performanceListener.graphQLPerformanceTracker.startRequest(RequestTrace())
        performanceListener.stopNetworkTimers(requestId, query.name())
        val response = try {
            call.toFlow().single()
        } catch (e: ApolloException) {
            performanceListener.graphQLPerformanceTracker.requests.remove(requestId)
            throw e
        }
        performanceListener.endNetworkCall(requestId, query.name())
        performanceListener.onResponse(call, response, requestId)
        return response
    }
}
