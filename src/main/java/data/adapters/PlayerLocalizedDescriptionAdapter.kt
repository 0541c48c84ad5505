package data.adapters

/** Reads the {value} selection of PlayerLocalizedDescription. */
typealias PlayerLocalizedDescriptionAdapter = LocalizedDescriptionAdapter
