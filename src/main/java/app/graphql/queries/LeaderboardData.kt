package app.graphql.queries

/** The NGPLeaderboard fragment. */
typealias LeaderboardData = LeaderboardFragment
