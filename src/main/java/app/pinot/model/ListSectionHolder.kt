package app.pinot.model

/** A list section: its entities. */
typealias ListSectionHolder = EntitiesWrapper
