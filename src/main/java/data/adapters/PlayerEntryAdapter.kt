package data.adapters

/** Reads the {value} selection of PlayerEntry. */
typealias PlayerEntryAdapter = LocalizedDescriptionAdapter
