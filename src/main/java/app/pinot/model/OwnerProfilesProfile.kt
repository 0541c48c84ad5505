package app.pinot.model

/** One profile of an account owner. */
typealias OwnerProfilesProfile = ProfileFields
