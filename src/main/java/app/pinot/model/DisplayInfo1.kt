package app.pinot.model

/** A game tag: id, display name and whether it shows. */
typealias DisplayInfo1 = ImageItem
