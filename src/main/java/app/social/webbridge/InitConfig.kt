/*
 * Turns the icon and capability list into the JSON object text that SingletonWebView.init splices
 * into a JavaScript call.
 */
package app.social.webbridge

import json.JsonArray
import json.JsonObjectBuilder

data class InitConfig(val gameIconImageBase64: String, val capabilities: List<Capability>) {
    override fun toString(): String {
        val json = JsonObjectBuilder()
        json.put(gameIconImageBase64, "gameIconImageBase64")
        json.put(JsonArray(capabilities.map {
            when (it) {
                // Each Capability needs its own branch here, because this when is used as an
                // expression and must stay exhaustive.
                Capability.OPEN_URL -> "canOpenUrls"
            }
        }), "capabilities")
        return json.toString()
    }
}
