package app.graphql.queries

/**
 * The result of a privacy setting update: the setting updated, or an update error.
 */
data class PrivacySetting(
  val __typename: String,
  val onCacheObjectTypes: SettingUpdated?,
  val onSettingUpdateError: SettingError?,
)
