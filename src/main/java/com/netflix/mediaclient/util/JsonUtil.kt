package com.netflix.mediaclient.util

import com.google.gson.Gson

object JsonUtil {
    @JvmField
    val gson = Gson()
}
