package app.pinot.model

/** The contextual artwork of a tile. */
typealias ContextualArtwork = BoxShotContainer
