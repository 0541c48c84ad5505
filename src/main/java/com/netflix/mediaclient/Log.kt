/*
 * Forwards log calls to android.util.Log behind one process-wide enabled flag, returning the
 * Android result or 0 when logging is off. The formatted variants build the message with
 * LogFormatter.format and then call the plain level method, so the flag is checked in one place.
 * The short-named members only delegate to the long-named ones.
 */
package com.netflix.mediaclient

import com.netflix.mediaclient.util.LogFormatter

object Log {
    /**
     * Starts true and is only ever set to false, by disable, so once logging is turned off no
     * member turns it back on.
     */
    private var enabled = true

    private var xorKeyTable: CharArray? = null

    @JvmStatic
    fun debug(tag: String?, msg: String): Int {
        // android.util.Log.d returns the number of bytes written; 0 is returned instead when
        // logging is disabled.
        return if (enabled) android.util.Log.d(tag, msg) else 0
    }

    /**
     * Logs the message at verbose level, split into chunks of 4000 characters.
     */
    @JvmStatic
    fun logChunked(tag: String?, msg: String?) {
        if (msg == null) return
        // For example, a 9000-character message gives chunkCount 2 and three passes: 0 to 4000,
        // 4000 to 8000, then substring(8000) for the last 1000 characters.
        if (msg.length > 4000) {
            var i = 0
            val chunkCount = msg.length / 4000
            while (i <= chunkCount) {
                val max = 4000 * (i + 1)
                // Once the chunk end would reach or pass the message end, the rest of the message
                // is taken without an end index, so substring never goes out of range.
                if (max >= msg.length) {
                    Log.verbose(tag, msg.substring(4000 * i))
                } else {
                    Log.verbose(tag, msg.substring(4000 * i, max))
                }
                i++
            }
        } else {
            Log.verbose(tag, msg)
        }
    }

    @JvmStatic
    fun error(tag: String?, msg: String): Int {
        return if (enabled) android.util.Log.e(tag, msg) else 0
    }

    @JvmStatic
    fun info(tag: String?, msg: String): Int {
        return if (enabled) android.util.Log.i(tag, msg) else 0
    }

    @JvmStatic
    fun verbose(tag: String?, msg: String): Int {
        return if (enabled) android.util.Log.v(tag, msg) else 0
    }

    @JvmStatic
    fun debugFormatted(tag: String?, msg: String, vararg os: Any?): Int {
        // The message is formatted before debug checks the flag, so the formatting work is done
        // even when logging is disabled.
        return debug(tag, LogFormatter.format(msg, *os))
    }

    @JvmStatic
    fun errorWithThrowable(tag: String?, msg: String?, e: Throwable): Int {
        return if (enabled) android.util.Log.e(tag, msg, e) else 0
    }

    @JvmStatic
    fun infoFormatted(tag: String?, msg: String, vararg os: Any?) {
        info(tag, LogFormatter.format(msg, *os))
    }

    @JvmStatic
    fun errorFormatted(tag: String?, msg: String, vararg os: Any?): Int {
        return error(tag, LogFormatter.format(msg, *os))
    }

    @JvmStatic
    fun ignoreThrowable(tag: String?, msg: String?, e: Throwable) {
    }

    @JvmStatic
    fun verboseFormatted(tag: String?, msg: String, vararg os: Any?) {
        verbose(tag, LogFormatter.format(msg, *os))
    }

    @JvmStatic
    fun warnFormatted(tag: String?, msg: String, vararg os: Any?) {
        warn(tag, LogFormatter.format(msg, *os))
    }

    @JvmStatic
    fun errorFormattedWithThrowable(tag: String?, e: Throwable, msg: String, vararg os: Any?) {
        errorWithThrowable(tag, LogFormatter.format(msg, *os), e)
    }

    @JvmStatic
    fun disable() {
        enabled = false
    }

    @JvmStatic
    fun stackTraceToString(e: Throwable?): String {
        // A null throwable gives an empty string without calling getStackTraceString.
        return e?.let { android.util.Log.getStackTraceString(e) } ?: ""
    }

    @JvmStatic
    fun isEnabled(): Boolean {
        return enabled
    }

    @JvmStatic
    fun warn(tag: String?, msg: String): Int {
        return if (enabled) android.util.Log.w(tag, msg) else 0
    }

    // Short names that parts of the SDK call the members above by

    @JvmStatic
    fun d(tag: String?, msg: String): Int = debug(tag, msg)

    @JvmStatic
    fun logFormatted(tag: String?, msg: String, vararg os: Any?): Int = debugFormatted(tag, msg, *os)

    @JvmStatic
    fun stackTraceString(e: Throwable?): String = stackTraceToString(e)

    /**
     * Reads the same flag as isEnabled.
     */
    @JvmStatic
    val debugEnabled: Boolean
        get() = enabled

    /**
     * Decodes a string by XOR-ing each character with a lazily generated key table.
     */
    private fun decodeString(s: String): String {
        var count = 3
        // The key table is built on the first call and reused afterwards, so the seed in count
        // only affects that first build.
        if (xorKeyTable == null) {
            xorKeyTable = CharArray(32767)
            for (i in xorKeyTable!!.indices) {
                count = (count + (count xor i) + 76) % 63
                xorKeyTable!![i] = count.toChar()
            }
        }
        val xorKeyTable = xorKeyTable!!
        val chars = CharArray(s.length)
        val charArray = s.toCharArray()
        for (i in 0 until s.length) {
            // Each character is XOR-ed with the table entry at the same index, so decoding an
            // encoded string a second time gives back the original input.
            chars[i] = (charArray[i].code xor xorKeyTable[i].code).toChar()
        }
        return String(chars)
    }
}
