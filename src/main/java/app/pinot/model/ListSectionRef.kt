package app.pinot.model

/** The entity of a list section. */
typealias ListSectionRef = EntityHolder
