package app.pinot.model

/** The player of a leaderboard entry: its node, with the player's name and identity (handle). */
typealias LeaderboardPlayer = queries.EntryPlayer
