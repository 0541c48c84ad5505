package app.pinot.model

/** One profile of an account owner. */
typealias OwnerProfilesProfileLayout = ProfileFields
