package app.pinot.model

/** Reads the contextual artwork of a tile. */
typealias ContextualArtworkAdapter = BoxShotContainerAdapter
