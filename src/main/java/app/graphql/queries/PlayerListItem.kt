package app.graphql.queries

/** One of ngpPlayers: the same selection as Player. */
typealias PlayerListItem = Player
