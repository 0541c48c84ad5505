/*
 * Turns social API results into telemetry events. Presence lookups become SocialGetPresenceEnd,
 * carrying a JSON map from each key to a coarse status name. Friend lists become
 * SocialListFriendsEnd, carrying the friends' player ids. Both events also carry network
 * availability, the result's error code and message, the request id, the caller's session id and
 * the game-play session id.
 */
package app.social3

import android.content.Context
import app.telemetry.TelemetryUtils
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.SocialGetPresenceEnd
import com.netflix.cl.model.event.discrete.game.SocialListFriendsEnd
import com.netflix.cl.model.game.PresenceStatus
import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.PresenceInfoResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import org.json.JSONException
import org.json.JSONObject

class SocialPresenceReporter(private val appContext: Context) : SocialReporter {



    companion object {
        @JvmStatic
        fun toPresenceStatus(presenceStatus: com.netflix.games.social.PresenceStatus?): PresenceStatus {
            // Only ONLINE maps to online; every other value, null included, becomes notAvailable.
            return when (presenceStatus) {
                com.netflix.games.social.PresenceStatus.ONLINE -> PresenceStatus.online
                else -> PresenceStatus.notAvailable
            }
        }

        @JvmField
        var decodeTable: CharArray? = null

        @JvmStatic
        fun decodeString(string: String): String {
            var key = 3
            // The table is built lazily and cached, like the other decodeString copies, but with
            // 46 in the recurrence, so its entries differ; each entry still lies in 0..62.
            if (this.decodeTable == null) {
                this.decodeTable = CharArray(Short.MAX_VALUE.toInt())
                val maxShort = Short.MAX_VALUE.toInt()
                for (index in 0 until maxShort) {
                    val next = ((key xor index) + key + 46) % 63
                    key = next
                    val charArray = this.decodeTable
                    if (charArray != null) {
                        charArray[index] = next.toChar()
                    }
                }
            }
            val decodedStringArray = CharArray(string.length)
            val toCharArray = string.toCharArray()
            val length = string.length
            for (index in 0 until length) {
                // The output is the input XORed position by position with the table, so input
                // longer than the table throws.
                decodedStringArray[index] = (decodedStringArray[index].code + (toCharArray[index].code xor this.decodeTable!![index].code)).toChar()
            }
            return String(decodedStringArray)
        }
    }


    override fun reportGetPresence(requestId: Long, apiResult: NetflixResult<*>, sessId: String?) {
        // The data is cast without a check to a nullable map of PresenceInfoResult; a null map
        // leaves presenceState as an empty object.
        val data = apiResult.data as Map<String, PresenceInfoResult>?
        val eventData = JSONObject()
        try {
            val presenceState = JSONObject()
            if (data != null) {
                for ((key, value) in data) {
                    // A missing presence or status also gives notAvailable. Example: {"a": online,
                    // "b": presence with null status} becomes {"a":"online","b":"notAvailable"}.
                    presenceState.putOpt(key, toPresenceStatus(value.presence?.status).name)
                }
            }
            eventData.put("presenceState", presenceState)
        } catch (e: JSONException) {
            Log.errorFormatted("", "Could not build json object", e)
        }
        Logger.logEvent(SocialGetPresenceEnd(eventData, null, TelemetryUtils.isNetworkAvailable(appContext), 1, TelemetryUtils.errorCode(apiResult.error), TelemetryUtils.errorMessage(apiResult.error), requestId, sessId, NetflixPlatformProvider.getGamePlaySessionId()))
    }


    override fun reportListFriends(requestId: Long, apiResult: NetflixResult<*>, sessId: String?) {
        // Null data gives an empty array. Otherwise the data is cast without a check to an
        // Iterable of Profile, and player ids keep the iteration order.
        val playerIds = if (apiResult.data != null) {
            (apiResult.data!! as Iterable<Profile>).map { it.getPlayerId() }
        } else {
            emptyList()
        }
        Logger.logEvent(SocialListFriendsEnd(playerIds.toTypedArray(), null, TelemetryUtils.isNetworkAvailable(appContext), 1, TelemetryUtils.errorCode(apiResult.error), TelemetryUtils.errorMessage(apiResult.error), requestId, sessId, NetflixPlatformProvider.getGamePlaySessionId()))
    }
}
