package app.graphql.queries

/** The same {value} selection as LocalizedDescription. */
typealias LocalizedDescription2 = LocalizedDescription
