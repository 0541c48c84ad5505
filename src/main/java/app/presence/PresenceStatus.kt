package app.presence

/** The friends count's name of [presence.PresenceStatus2]. */
typealias PresenceStatus = presence.PresenceStatus2
