package queries

typealias PlayerLeaderboardEntryAdapter = app.pinot.model.LeaderboardEntryAdapter
