package com.netflix.mediaclient.service.webclient.model.leafs

import com.netflix.mediaclient.servicemgr.interface_.user.HandleConfiguration
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import org.json.JSONObject

/** A profile read from its JSON (as sign-in answers it and as it is saved); [toString] writes that JSON back. */
class UserProfileImpl(private val json: JSONObject) : UserProfile {
    override fun getProfileGuid(): String? = string("guid")

    override fun getProfileName(): String = json.optString("name")

    override fun isProfilePinLocked(): Boolean = json.optBoolean("isPinLocked")

    override fun isKidsProfile(): Boolean = json.optBoolean("isKids")

    override fun getFullHandle(): String? = string("handle")?.ifEmpty { null }

    /** The handle set for this profile. */
    fun setFullHandle(handle: String?) = put("handle", handle)

    override fun getHandleConfiguration(): HandleConfiguration = HandleConfiguration { getFullHandle() == null }

    override fun getGamerProfileId(): String? = string("gamerProfileId")

    override fun setGamerProfileId(gamerProfileId: String?) = put("gamerProfileId", gamerProfileId)

    override fun getGamerAccessToken(): String? = string("gamerAccessToken")

    override fun setGamerAccessToken(gamerAccessToken: String?) = put("gamerAccessToken", gamerAccessToken)

    override fun getUcid(): String? = string("ucid")

    override fun setUcid(ucid: String?) = put("ucid", ucid)

    private fun string(key: String): String? = synchronized(json) { if (json.isNull(key)) null else json.optString(key) }

    private fun put(key: String, value: String?) {
        synchronized(json) { json.put(key, value ?: JSONObject.NULL) }
    }

    override fun toString(): String = synchronized(json) { json.toString() }
}
