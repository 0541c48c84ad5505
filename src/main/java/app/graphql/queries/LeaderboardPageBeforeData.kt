package app.graphql.queries

/** The data of the page-before query: the leaderboard with its page of entries. */
typealias LeaderboardPageBeforeData = LeaderboardInfoData
