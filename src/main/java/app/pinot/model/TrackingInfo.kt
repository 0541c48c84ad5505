package app.pinot.model

/** The page's tracking info. */
typealias TrackingInfo = TrackingInfo3
