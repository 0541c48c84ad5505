package data.adapters

/** Reads the NGPLeaderboard fragment. */
typealias LeaderboardDataAdapter = NamedPlayerEntryAdapter
