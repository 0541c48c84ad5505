/*
 * Holds the SDK config source that telemetry reads its player attribution flag from. It also keeps
 * a lazily built character table that XORs a string position by position.
 */
package ingame.telemetry

import app.config.SdkConfigSource

class TelemetryStore(
    val sdkConfigAgent: SdkConfigSource
) : TelemetryStoreApi {

    companion object {
        @JvmField
        var decodeTable: CharArray? = null

        // Builds the XOR table on first use and XORs each character with it
        @JvmStatic
        fun decode(s: String): String {
            var key = 3
            if (decodeTable == null) {
                decodeTable = CharArray(32767)
                for (index in 0 until 32767) {
                    // Each entry is the running key modulo 63, so it lies in 0..62. The table
                    // depends only on constants, so the first build serves every later call.
                    key = (key + (key xor index) + 52) % 63
                    decodeTable!![index] = key.toChar()
                }
            }
            val result = CharArray(s.length)
            val chars = s.toCharArray()
            for (index in 0 until s.length) {
                result[index] += chars[index].code xor decodeTable!![index].code
            }
            return String(result)
        }
    }
}
