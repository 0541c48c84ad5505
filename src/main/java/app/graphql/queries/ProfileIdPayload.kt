package app.graphql.queries

/**
 * The profile id of a player: found, or one of the errors.
 */
data class ProfileIdPayload(
  val __typename: String,
  val onIconVariantAdapter: ProfileIdFound?,
  val onLockedAchievementAdapter: ProfileIdError?,
  val onUnlockedAchievementAdapter: ProfileIdError?,
  val onLocalizedDescriptionAdapter: ProfileIdError?,
)
