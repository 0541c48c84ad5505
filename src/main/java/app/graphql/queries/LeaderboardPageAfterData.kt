package app.graphql.queries

/** The data of the page-after query: the leaderboard with its page of entries. */
typealias LeaderboardPageAfterData = LeaderboardInfoData
