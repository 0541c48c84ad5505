package com.netflix.games.storage.blobs

public data class DeletePlayerBlobResult(
    /**
     * The conflict reported for the deletion, or null if there was none.
     */
    public val conflict: Conflict?
) {
    /**
     * The table always starts from seed 3, so every call builds the same 32767 chars. Caching only
     * saves rebuilding it.
     */
    public companion object {
        // Lazily generated table used by decryptString
        @JvmField
        public var keyTable: CharArray? = null

        // Decodes a string by XOR-ing each char with the generated table
        @JvmStatic
        public fun decryptString(input: String): String {
            var c = 3

            // Built on the first call and reused by all later calls.
            val keyTable = keyTable ?: run {
                val keyTable = CharArray(32767) {
                    c = (c + (c xor it) + 60) % 63
                    c.toChar()
                }
                this.keyTable = keyTable
                return@run keyTable
            }

            val result = CharArray(input.length)
            val data = input.toCharArray()

            // Input longer than 32767 chars throws ArrayIndexOutOfBoundsException. Empty input
            // gives an empty string. XOR undoes itself, so running the result through again
            // returns the input.
            for (i in input.indices) {
                result[i] = (data[i].code xor keyTable[i].code).toChar()
            }

            return String(result)
        }
    }
}
