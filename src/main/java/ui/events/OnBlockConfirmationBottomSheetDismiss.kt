/*
 * Event for dismissing the block-confirmation bottom sheet, carrying whether the flow ended and an
 * optional follow-up event. Its companion holds a lazily built XOR decoder.
 */
package ui.events

data class OnBlockConfirmationBottomSheetDismiss(
    val endOfFlow: Boolean,
    val uiEventAfterDismiss: SocialUiEvent? = null,
) : SocialUiEvent {

    companion object {
        @JvmField
        var keyTable: CharArray? = null

        /** XORs each character of [s] with a key stream that is built on first use. */
        @JvmStatic
        fun decode(s: String): String {
            var key = 3
            var table = keyTable
            if (table == null) {
                table = CharArray(32767)
                keyTable = table
                for (i in 0 until 32767) {
                    // With offset 66, index 0 gives (3+3+66)%63 = 9, and index 1 gives (9+8+66)%63
                    // = 20.
                    key = (key + (key xor i) + 66) % 63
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
}
