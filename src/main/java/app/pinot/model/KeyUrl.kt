package app.pinot.model

/** A horizontal artwork: key and url. */
typealias KeyUrl = HorizontalArtwork
