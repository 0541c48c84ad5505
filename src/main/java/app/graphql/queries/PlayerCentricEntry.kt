package app.graphql.queries

/** The entries around the current player. */
typealias PlayerCentricEntry = app.pinot.model.LeaderboardEntries
