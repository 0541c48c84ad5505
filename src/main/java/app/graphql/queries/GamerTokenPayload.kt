package app.graphql.queries

/**
 * The gamer token of the player, or the error the server gave.
 */
data class GamerTokenPayload(
  val __typename: String,
  val onGamerToken: GamerTokenInfo?,
  val onError: GamerTokenError?,
)
