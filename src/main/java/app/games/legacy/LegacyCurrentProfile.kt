/*
 * Hands out a profile's legacy gamer access token and gamer profile ID as NetflixResult values,
 * but only when the game's config turns legacy tokens on. Both getters cast the stored fields back
 * to LegacyProfileFields to read the config provider, session and stored values. The token getter
 * logs a start event and an end event that share a random transaction ID and carry the elapsed
 * time. The profile ID getter logs one event per call: an error event on failure, an access event
 * on success. Code -9 marks the not-configured case and -1 a missing value.
 */
package app.games.legacy

import app.errormap.ErrorMappings
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.mobile.GamerProfileIdAccess
import com.netflix.cl.model.event.discrete.game.mobile.LegacyNetflixAccessTokenGet
import com.netflix.cl.model.event.discrete.game.mobile.LegacyNetflixAccessTokenGetEnd
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.CurrentProfile
import com.netflix.mediaclient.StatusCode
import java.util.UUID

/**
 *  [CurrentProfile] implementation for the legacy profiles model.
 *
 * Provides access to the legacy gamer access token and profile ID, logging
 * a telemetry event for each access.
 */
class LegacyCurrentProfile(
    id: String,
    name: String?,
    avatarUrl: String?,
    legacyProfileFields: LegacyProfileFields,
) : CurrentProfile(id, name, avatarUrl) {
    /**
     * Typed as the base class, but it is a val set from a LegacyProfileFields argument, so the
     * downcasts in both getters always succeed.
     */
    val fields: ProfileFieldsBase = legacyProfileFields

    override fun getLegacyGamerAccessToken(): NetflixResult<String> {
        val ctx = fields as LegacyProfileFields
        // Ties the start and end telemetry events of this one call together.
        val transactionId = UUID.randomUUID().toString()
        val startTime = System.currentTimeMillis()

        Logger.INSTANCE.logEvent(LegacyNetflixAccessTokenGet(transactionId, ctx.session.sessionId()))

        val tokenResult: NetflixResult<String> =
            when {
                // Comparing with true makes a null setting count as disabled, and this check runs
                // first, so a stored token is never returned while the setting is off.
                ctx.configProvider.getConfig().settings().legacyTokenEnabled() != true -> {
                    NetflixResult.withError(-9, "Legacy gamer access token is not configured for this game")
                }

                ctx.gamerAccessToken != null -> {
                    NetflixResult.withData(ctx.gamerAccessToken)
                }

                else -> {
                    NetflixResult.withError(-1, "Gamer access token is not available")
                }
            }

        // Milliseconds spent on the config check and token lookup; a start at 1000 and an end at
        // 1003 gives 3.
        val responseTime = System.currentTimeMillis() - startTime
        // Logged on every path, so failures also produce an end event, with error category and
        // detail mapped from the result's error.
        Logger.INSTANCE.logEvent(
            LegacyNetflixAccessTokenGetEnd(
                null,
                true,
                1L,
                ErrorMappings.default.category(tokenResult.error),
                ErrorMappings.default.detail(tokenResult.error),
                responseTime,
                transactionId,
                ctx.session.sessionId(),
            ),
        )

        return tokenResult
    }

    override fun getLegacyGamerProfileId(): NetflixResult<String> {
        val ctx = fields as LegacyProfileFields
        return when {
            // Same gate as the token getter; when it is off, a stored profile ID is never
            // returned.
            ctx.configProvider.getConfig().settings().legacyTokenEnabled() != true -> {
                Logger.INSTANCE.logEvent(
                    ErrorOccurred(
                        null,
                        ErrorType.identity,
                        ErrorDetails(StatusCode.GAMER_PROFILE_ID_NOT_CONFIGURED.toString(), StatusCode.GAMER_PROFILE_ID_NOT_CONFIGURED.value.toString(), false, null, null),
                        ctx.session.sessionId(),
                    ),
                )
                NetflixResult.withError(-9, "Legacy gamer profile ID is not configured for this game")
            }

            ctx.profileId == null -> {
                Logger.INSTANCE.logEvent(
                    ErrorOccurred(
                        null,
                        ErrorType.identity,
                        ErrorDetails(StatusCode.GAMER_PROFILE_ID_UNAVAILABLE.toString(), StatusCode.GAMER_PROFILE_ID_UNAVAILABLE.value.toString(), false, null, null),
                        ctx.session.sessionId(),
                    ),
                )
                NetflixResult.withError(-1, "Gamer profile ID is not available")
            }

            else -> {
                // The access event is logged only when a profile ID is actually returned.
                Logger.INSTANCE.logEvent(GamerProfileIdAccess(null, ctx.session.sessionId()))
                NetflixResult.withData(ctx.profileId)
            }
        }
    }
}
