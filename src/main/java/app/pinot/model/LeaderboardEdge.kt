package app.pinot.model

/** An edge of a page of leaderboard entries: its node (the entry, with its type name). */
typealias LeaderboardEdge = NodeContainer
