/*
 * Binds one game to a click callback, so invoking the object with no arguments calls onClick with
 * that game. Its companion holds a shared key table, built on first use, and a routine that XORs
 * each character of a string with the entry at the same index.
 */
package games.ui

import com.netflix.games.discovery.models.GraphQLGame

internal class GameClickAction(val onClick: (GraphQLGame) -> Unit, val game: GraphQLGame) : () -> Unit {
    override operator fun invoke() {
        onClick(game)
    }

    companion object {
        @JvmField
        var decodeKey: CharArray? = null

        // Decodes a string by XOR-ing it with a lazily built key table
        @JvmStatic
        fun decodeString(s: String): String {
            var b = 3
            if (decodeKey == null) {
                decodeKey = CharArray(32767)
                for (i in 0 until 32767) {
                    b = (b + (b xor i) + 46) % 63
                    decodeKey!![i] = b.toChar()
                }
            }
            val output = CharArray(s.length)
            val input = s.toCharArray()
            for (i in s.indices) {
                // Input longer than the 32767-entry table runs past its end.
                output[i] = output[i] + (input[i].code xor decodeKey!![i].code)
            }
            return String(output)
        }
    }
}
