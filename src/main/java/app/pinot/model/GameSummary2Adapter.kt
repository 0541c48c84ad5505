package app.pinot.model

/** Reads the NGP game summary of an entity. */
typealias GameSummary2Adapter = PinotGameDetailsAdapter
