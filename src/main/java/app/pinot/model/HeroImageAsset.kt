package app.pinot.model

/** A hero image: url and key. */
typealias HeroImageAsset = LandscapeHeroImageAsset
