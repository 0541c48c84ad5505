package y5

import l3.GraphQlAgent

/** The GraphQL endpoint and the agent that sends requests to it. */
class GraphQlEndpoint(val url: String, val agent: GraphQlAgent)
