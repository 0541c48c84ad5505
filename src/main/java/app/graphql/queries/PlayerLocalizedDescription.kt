package app.graphql.queries

/** The player's localizedDescription, a {value} selection. */
typealias PlayerLocalizedDescription = LocalizedDescription
