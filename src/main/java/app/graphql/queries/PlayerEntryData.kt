package app.graphql.queries

/** The current player's leaderboard entry. */
typealias PlayerEntryData = app.pinot.model.LeaderboardEntry
