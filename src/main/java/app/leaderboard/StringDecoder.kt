/*
 * Turns an encoded string into plain text by combining each char with the entry at the same index
 * in a shared key table built on first use.
 */
package app.leaderboard

internal class StringDecoder {

    companion object {
        @JvmField
        var keyChars: CharArray? = null

        // Decodes a string by XOR-ing each char with a lazily generated key table.
        @JvmStatic
        fun decodeString(str: String?): String? {
            // The 0x7FFF-entry table is built once by a fixed recurrence and then reused; the
            // modulo keeps every entry below 63.
            if (keyChars == null) {
                keyChars = CharArray(0x7FFF)
                var idx: Int = 3
                for (i in 0 until 0x7FFF) {
                    idx = (idx + (i xor idx) + 102) % 63
                    keyChars!![i] = idx.toChar()
                }
            }
            // A null input throws here, and inputs longer than 0x7FFF chars would index past the
            // table.
            val charArray = CharArray(str!!.length)
            val charArray2 = str.toCharArray()
            var idx: Int = 0
            while (idx < str.length) {
                charArray[idx] = (charArray[idx].code + (charArray2.get(idx).code xor keyChars!![idx].code)).toChar()
                idx += 1
            }
            return String(charArray)
        }
    }
}
