package app.pinot.model

/** The page tracking info of the games SDK page. */
typealias PageMeta = PageTrackingInfo
