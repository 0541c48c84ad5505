package data.adapters

/** Reads the NGPLeaderboard fragment. */
typealias LeaderboardFragmentAdapter2 = NamedPlayerEntryAdapter
