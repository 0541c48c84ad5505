package app.pinot.model

/** The node of an entity edge. */
typealias EntityNode = AppIconTreatment
