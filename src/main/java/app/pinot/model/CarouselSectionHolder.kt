package app.pinot.model

/** A carousel section. */
typealias CarouselSectionHolder = Section2
