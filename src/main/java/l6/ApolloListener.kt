package l6

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.ApolloResponse

/** Hears each GraphQL response, with the id of the request's performance trace (null when it has none). */
interface ApolloListener {
    fun onResponse(call: ApolloCall<*>, response: ApolloResponse<*>, requestId: String?)
}
