package data.adapters

/** Reads the current player's leaderboard entry. */
typealias PlayerEntryDataAdapter = app.pinot.model.LeaderboardEntryAdapter
