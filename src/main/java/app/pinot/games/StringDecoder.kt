package app.pinot.games

internal class StringDecoder {
    companion object {
        /**
         * Key characters used by [decryptString], built on first use.
         */
        @JvmField
        var keyTable: CharArray? = null

        /**
         * Decodes the string by xor-ing each character with the key character at the same index.
         */
        @JvmStatic
        fun String.decryptString(): String {
            var key = 3
            if (keyTable == null) {
                // The table is built on the first call and kept in keyTable for later calls. Each
                // entry is in 0..62 because of the % 63. It only covers indexes below 32767.
                val table = CharArray(32767)
                keyTable = table
                for (index in 0 until 32767) {
                    key = (key + (key xor index) + 14) % 63
                    table[index] = key.toChar()
                }
            }
            val decoded = CharArray(length)
            val chars = toCharArray()
            // Not null here, because the block above assigns keyTable whenever it was null.
            val table = keyTable!!
            var index = 0
            while (index < length) {
                decoded[index] = (decoded[index].code + (chars[index].code xor table[index].code)).toChar()
                index++
            }
            return String(decoded)
        }
    }
}
