package app.graphql.queries

/** The same {value} selection as LocalizedDescription. */
typealias LocalizedDescription3 = LocalizedDescription
