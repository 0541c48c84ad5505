package app.pinot.model

/** Reads one profile of an account owner. */
typealias OwnerProfilesProfileAdapter = ProfileFieldsAdapter
