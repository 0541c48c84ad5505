package data.adapters

/** Reads the NGPLeaderboard fragment. */
typealias LeaderboardFragmentAdapter = NamedPlayerEntryAdapter
