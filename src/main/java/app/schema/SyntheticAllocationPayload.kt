/*
 * Holds four optional version strings as an input payload, plus a companion that XORs strings
 * against one shared, lazily built key table.
 */
package app.schema

import com.apollographql.apollo3.api.Optional

public data class SyntheticAllocationPayload(
    val appVersion: Optional<String?>,
    val appVersionState: Optional<String?>,
    val osVersion: Optional<String?>,
    val sdkVersion: Optional<String?>,
) {
    public companion object {
        @JvmField
        public var xorKeyTable: CharArray? = null

        // XORs each char with a lazily built key table
        @JvmStatic
        fun decryptString(encoded: String): String {
            var seed = 3
            if (xorKeyTable == null) {
                xorKeyTable = CharArray(32767)
                for (i in 0 until 32767) {
                    // Each step keeps seed in 0..62, so keys alter only a char's low six bits;
                    // from seed 3, entry 0 is (3+3+23)%63 = 29.
                    seed = (seed + (seed xor i) + 23) % 63
                    xorKeyTable!![i] = seed.toChar()
                }
            }
            val buf = CharArray(encoded.length)
            val chars = encoded.toCharArray()
            for (j in encoded.indices) {
                // XOR is its own inverse, so encoding the output again gives the input back.
                buf[j] = buf[j] + (chars[j].code xor xorKeyTable!![j].code)
            }
            return buf.concatToString()
        }
    }
}
