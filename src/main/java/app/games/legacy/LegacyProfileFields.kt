package app.games.legacy

import app.config.SdkConfigAgentImpl
import app.gamesession2.GameSessionAgent

/** What a [CurrentProfile][com.netflix.games.player.profiles.CurrentProfile] model keeps beside the profile's name. */
open class ProfileFieldsBase

/** The legacy model's: the session its events name, the game's config, and the profile's gamer token and id. */
class LegacyProfileFields(
    val session: GameSessionAgent,
    val configProvider: SdkConfigAgentImpl,
    val gamerAccessToken: String?,
    val profileId: String?,
) : ProfileFieldsBase()
