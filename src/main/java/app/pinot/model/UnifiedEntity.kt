package app.pinot.model

/** A unified entity: its boxshot image and contextual artwork. */
typealias UnifiedEntity = BoxShotComponent
