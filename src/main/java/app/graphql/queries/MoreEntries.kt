package app.graphql.queries

/** A further page of leaderboard entries. */
typealias MoreEntries = app.pinot.model.LeaderboardEntries
