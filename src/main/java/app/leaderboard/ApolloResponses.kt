package app.leaderboard

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation

/** The response's data, in the call form the leaderboard requests use; throws when it carries errors. */
internal fun <D : Operation.Data> ApolloResponse<D>.dataAssertNoErrors(): D = dataAssertNoErrors
