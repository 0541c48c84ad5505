package app.social2

/** A social list's row, keyed by the id of the player it shows. */
abstract class SocialListRow(val playerId: String)
