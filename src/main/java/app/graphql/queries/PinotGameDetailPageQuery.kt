package app.graphql.queries

/** The game detail page operation, under the name its fetcher imports. */
typealias PinotGameDetailPageQuery = com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
