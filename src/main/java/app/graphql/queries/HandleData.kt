package app.graphql.queries

/** A handle: its fullHandle. */
typealias HandleData = app.pinot.model.FullHandleData
