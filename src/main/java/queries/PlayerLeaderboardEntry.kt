package queries

/** The current player's leaderboard entry: the same row the pages list. */
typealias PlayerLeaderboardEntry = app.pinot.model.LeaderboardEntry
