package app.graphql.queries

/** The current player's leaderboard entry. */
typealias PlayerEntry2 = app.pinot.model.LeaderboardEntry
