package com.netflix.mediaclient.util

/** Formats the log messages of [com.netflix.mediaclient.Log]'s *Formatted calls. */
object LogFormatter {
    @JvmStatic
    fun format(msg: String, vararg args: Any?): String = String.format(msg, *args)
}
