package data.adapters

/** Reads one of ngpPlayers. */
typealias PlayerListItemAdapter = PlayerAdapter
