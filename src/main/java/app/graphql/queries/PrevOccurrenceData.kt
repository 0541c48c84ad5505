package app.graphql.queries

/** The data of the previous-occurrence query: the leaderboard as it was. */
typealias PrevOccurrenceData = LeaderboardInfoData
