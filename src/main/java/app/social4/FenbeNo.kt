package app.social4

/** The fetchers' player: the record the social store keeps. */
typealias FenbeNo = com.netflix.games.social.db.SocialPlayerEntry
