package app.pinot.model

/** A profile's public identity. */
typealias PublicIdentity2 = PublicIdentity
