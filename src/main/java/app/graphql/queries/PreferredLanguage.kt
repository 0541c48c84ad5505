package app.graphql.queries

/** The player's preferred and default language for the game. */
typealias PreferredLanguage = app.pinot.model.NgpPlayer
