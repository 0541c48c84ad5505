package app.graphql.queries

/** The player of a PlayerEvent: the same selection as Player. */
typealias Player2 = Player
