package app.social4

import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

/** Where the social agent's GraphQL requests go, once a profile is activated. */
class SocialNetworkApi {
    var graphQLRepository: GraphQLRepository? = null
}
