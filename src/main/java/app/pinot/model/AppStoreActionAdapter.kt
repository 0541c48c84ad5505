package app.pinot.model

/** Reads the PinotNavigateToAppStoreAction part of an action. */
typealias AppStoreActionAdapter = PackageIdAdapter
