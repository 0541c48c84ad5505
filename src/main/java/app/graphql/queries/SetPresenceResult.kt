package app.graphql.queries

/** The result of setting the game presence setting. */
typealias SetPresenceResult = PrivacySetting
