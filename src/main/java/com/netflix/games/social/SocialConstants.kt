package com.netflix.games.social

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** How the social operations' dates and lists are read. */
object SocialConstants {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    /** When an offline player was last seen; an online player has no such date. */
    fun parseStatusDate(value: String, status: PresenceStatus): Long? =
        if (status == PresenceStatus.ONLINE) null else parseTimestamp(value)

    fun parseTimestamp(value: String): Long? = try {
        synchronized(dateFormat) { dateFormat.parse(value)?.time }
    } catch (e: ParseException) {
        null
    }

    /** Sets the constants up before the social repository reads them. */
    fun init() = Unit

    fun parseList(values: List<String>?): List<String>? = values?.toList()
}
