package app.pinot.model

/** Reads the image source (key, url) of an artwork reference. */
typealias IconVariantAdapter = KeyUrlAdapter2
