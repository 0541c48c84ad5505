package y5

import l3.GraphQlAgent

/** The GraphQL endpoint and the agent that sends requests to it. */
class RequestUrlBuilder(val url: String, val agent: GraphQlAgent)
