package app.graphql.queries

/** The same selection as PreviousOccurrence. */
typealias PreviousOccurrence2 = PreviousOccurrence
