package app.graphql.queries

import app.schema.AudienceScope

/**
 * One of the player's privacy settings: its name and who it is shown to.
 */
data class SocialSetting(private val settingName: String, private val audience: AudienceScope) {
  fun settingName(): String = settingName

  fun audience(): AudienceScope = audience
}
