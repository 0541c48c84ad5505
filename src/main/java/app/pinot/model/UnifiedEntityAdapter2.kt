package app.pinot.model

/** Reads a unified entity. */
typealias UnifiedEntityAdapter2 = UnifiedEntityAdapter
