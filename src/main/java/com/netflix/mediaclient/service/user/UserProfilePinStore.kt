package com.netflix.mediaclient.service.user

import android.content.Context

/** The PIN each locked profile was last unlocked with, by profile GUID. */
class UserProfilePinStore(val context: Context) {
    val pins: MutableMap<String?, String?> = HashMap()
}
