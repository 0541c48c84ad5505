/*
 * Mutation inputs that the social fetchers send: the player whose profile id is asked for, and the
 * presence setting with the audience that may see it.
 */
package app.schema

public data class ProfileIdInput(public val playerId: String)

public data class SetPresenceInput(public val settingId: String, public val scope: AudienceScope)

/** The options of the games menu page query. */
public typealias PageOptions = GamesSdkRequestOptionsInput

/** The size wanted for an artwork image. */
public typealias Dimension = ArtworkDimensionInput

/** The artwork image a query asks for: its variant, formats, size and features. */
public typealias ArtworkImageInput = ArtworkParams
