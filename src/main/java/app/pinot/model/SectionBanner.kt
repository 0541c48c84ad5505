package app.pinot.model

/** A section banner: its artwork. */
typealias SectionBanner = ArtworkHolder
