package com.netflix.nfgsdk.internal.graphql.api

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation

/**
 * Sends the SDK's GraphQL operations. One repository under the several call forms its callers use; a query or a
 * mutation goes the same way. Network failures throw ApolloNetworkException, error statuses ApolloHttpException.
 */
interface GraphQLRepository {
    /** Sends [query], as the profile [profileId] when one is given. */
    suspend fun <D : Operation.Data> execute(query: Operation<D>, profileId: String? = null): ApolloResponse<D>

    suspend fun <D : Operation.Data> executeQuery(query: Operation<D>, profileId: String? = null): ApolloResponse<D> =
        execute(query, profileId)

    suspend fun <D : Operation.Data> query(query: Operation<D>): ApolloResponse<D> = execute(query)

    suspend fun <D : Operation.Data> executeMutation(mutation: Operation<D>): ApolloResponse<D> = execute(mutation)

    /** The request goes as the signed-in user; [gameId] and [requiresAuth] travel in the operation itself. */
    suspend fun <D : Operation.Data> performQuery(query: Operation<D>, gameId: String?, requiresAuth: Boolean): ApolloResponse<D> =
        execute(query)

    /** Nothing is cached, so [cacheKey] only names the request. */
    suspend fun <D : Operation.Data> observeGraphQLResponse(query: Operation<D>, cacheKey: String? = null): ApolloResponse<D> =
        execute(query)
}
