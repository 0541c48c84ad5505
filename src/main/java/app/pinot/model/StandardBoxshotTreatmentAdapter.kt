package app.pinot.model

/** Reads the standard boxshot treatment of an entity. */
typealias StandardBoxshotTreatmentAdapter = EntityArtworkAdapter
