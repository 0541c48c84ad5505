package app.pinot.model

/** A section with no items. */
typealias ZeroItemsSection = PinotZeroItemsSection
