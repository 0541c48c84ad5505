package app.pinot.model

/** Reads a hero image (url, key). */
typealias HeroImageAssetAdapter = UrlKeyAdapter
