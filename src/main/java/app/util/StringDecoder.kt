package app.util

/**
 * Singleton [BaseLoginWorkflow] that also carries a string decoder.
 */
object StringDecoder : BaseLoginWorkflow {

    /** Decodes an obfuscated string with a lazily built XOR table. */
    fun decode(source: String): String {
        val lookupTable: CharArray

        val encodedText = source.toCharArray()
        val output = CharArray(source.length)

        if (decodeTable != null) {
            // Reuse the table built on the first call
            lookupTable = decodeTable!!
        } else {
            // Sized to 32767 entries, so a source longer than that fails with an index error.
            lookupTable = CharArray(Short.MAX_VALUE.toInt())
            // Cached in the object, so every later call reuses the table.
            decodeTable = lookupTable

            var t = 3

            for (i in lookupTable.indices) {
                t = (t + (t xor i) + 46) % 63
                lookupTable[i] = t.toChar()
            }
        }

        // XOR each character with the table entry at its position
        for (i in source.indices) {
            val xored: Int = encodedText[i].code xor lookupTable[i].code
            // output starts zeroed, so each char is just the XOR value.
            output[i] = (output[i].code + xored).toChar()
        }

        return String(output)
    }

    /** Lookup table for [decode], built on the first call. */
    private var decodeTable: CharArray? = null
}
