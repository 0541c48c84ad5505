package app.graphql.queries

/** The PinotDefaultGamesSdkPage fragment. */
typealias GamesSdkPageFragment = app.pinot.model.PageData
