package app.pinot.model

/** An entity edge of a connection. */
typealias Edge = EntityEdge
