package app.graphql.queries

/** One submitted stat value: the stat value result union. */
typealias IntStat = app.pinot.model.StatValueResult
