/*
 * Maps each character by XOR with a 32767-entry table built on first use. This object's table is
 * separate from the other decoders' tables, and it uses an offset of 89.
 */
package app.strings

internal object StringDecoder : StringDecoderBase(0) {
    private var decodeTable: CharArray? = null

    // Decodes a string by XOR with a generated table
    fun decode(source: String): String {
        var rand = 3
        // Init property only once
        if (decodeTable == null) {
            decodeTable = CharArray(32767)
            for (i in decodeTable!!.indices) {
                // Trace: i=0 gives (3+3+89)%63 = 95%63 = 32. i=1 gives (32+(32 xor 1)+89)%63 =
                // 154%63 = 28.
                rand = (rand + (rand xor i) + 89) % 63
                decodeTable!![i] = rand.toChar()
            }
        }
        val encoded = CharArray(source.length)
        val keyChArray: CharArray = source.toCharArray()
        for (i in source.indices) {
            // Strings longer than the table, 32767 characters, throw
            // ArrayIndexOutOfBoundsException.
            encoded[i] = (encoded[i].code + (keyChArray[i].code xor decodeTable!![i].code)).toChar()
        }
        return String(encoded)
    }
}
