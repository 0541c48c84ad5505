// Stand-in for the games backend: its operations, by name, each reading and changing the backend's state and
// answering in the shape the SDK's adapters read.
package gamesbackend

import org.json.JSONObject
import java.util.UUID

object Resolvers {
    val byName: Map<String, (Call) -> JSONObject> = mapOf(
        "NgpLoginConfiguration" to ::loginConfiguration,
        "createAutoLoginToken" to ::createAutoLoginToken,
        "setPresence" to ::setPresence,
    )

    /** What sign-in needs before a user is known: its reCAPTCHA settings and the countries offered. */
    private fun loginConfiguration(call: Call): JSONObject = JSONObject()
        .put("ngpLoginConfiguration", call.state.opt("loginConfiguration"))
        .put("countries", call.state.opt("countries"))

    /** A one-time token that signs the account in on the web; the backend remembers whose it is. */
    private fun createAutoLoginToken(call: Call): JSONObject {
        val token = UUID.randomUUID().toString()
        call.state.obj("autoLoginTokens").put(token, call.requireUser())
        return JSONObject().put("createAutoLoginToken", token)
    }

    /** Sets one of the sender's settings (such as GAME_PRESENCE) to an audience. */
    private fun setPresence(call: Call): JSONObject {
        val input = call.vars.getJSONObject("input")
        val settingId = input.getString("settingId")
        call.state.obj("settings").obj(call.requireUser()).put(settingId, input.getString("scope"))
        val payload = JSONObject().put("__typename", "CacheObjectTypes").put("settingId", settingId)
        return JSONObject().put("payload", payload)
    }

    /** The object under [key], made when missing. */
    private fun JSONObject.obj(key: String): JSONObject = optJSONObject(key) ?: JSONObject().also { put(key, it) }
}
