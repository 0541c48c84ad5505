package app.pinot.model

/** A vertical artwork: key and url. */
typealias VerticalArtwork = HorizontalArtwork
