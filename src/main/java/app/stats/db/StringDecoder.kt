package app.stats.db

object StringDecoder {
    private var keyTable: CharArray? = null

    // Builds a key table on first use and XORs it over the input characters.
    @JvmStatic
    fun decode(input: String): String {
        if (keyTable == null) {
            keyTable = CharArray(32767)
            var state = 3
            for (i in keyTable!!.indices) {
                state = (state + (state xor i) + 107) % 63
                keyTable!![i] = state.toChar()
            }
        }
        val result = CharArray(input.length)
        // Inputs longer than 32767 chars overrun keyTable and throw; `result[i]` is still zero
        // here, so each char is XORed with one entry.
        for (i in input.indices) {
            result[i] = (input[i].code xor keyTable!![i].code + result[i].code).toChar()
        }
        return String(result)
    }
}
