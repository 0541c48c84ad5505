package core

/**
 * Invoking this always throws IllegalStateException whose message is the argument's toString().
 */
internal object ThrowingFunction : (Any) -> Nothing by ::error {

    @JvmField
    var keyTable: CharArray? = null

    /** XORs each character of [s] with a key stream that is built on first use. */
    @JvmStatic
    fun decode(s: String): String {
        var key = 3
        var table = keyTable
        if (table == null) {
            // Built once and cached; strings longer than 32767 characters overflow the table and
            // throw.
            table = CharArray(32767)
            keyTable = table
            for (i in 0 until 32767) {
                key = (key + (key xor i) + 17) % 63
                table[i] = key.toChar()
            }
        }
        val result = CharArray(s.length)
        val chars = s.toCharArray()
        for (i in s.indices) {
            result[i] = (chars[i].code xor table[i].code).toChar()
        }
        return String(result)
    }
}
