package config

/** The menu's name of [a3.MslStore]. */
typealias MslStore = a3.MslStore

/** The environments that the SDK's requests can go to. */
enum class LeaderboardFragmentAdapter { pre, prod, test }
