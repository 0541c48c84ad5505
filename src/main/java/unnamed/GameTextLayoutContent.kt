/*
 * Serves as a composable lambda that takes a text-layout callback and renders GameText. The text,
 * styling and line limits are captured at construction, and the callback is passed through
 * unchanged. invoke first settles whether the callback changed, then either skips the group or
 * calls GameText with derived change flags. The companion holds another lazily built table and its
 * own decodeString.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import app.text.GameText
import app.typography.GameFontFamily

class GameTextLayoutContent(
    private val text: String,
    private val color: Long,
    private val fontFamily: GameFontFamily,
    private val fontSize: Long,
    private val decoration: TextDecoration?,
    private val align: TextAlign?,
    private val lineHeight: Long,
    private val maxLines: Int,
    private val softWrap: Boolean,
    private val overflow: Int,
    private val minLines: Int,
) : Function3<Function1<*, *>, Composer, Int, Unit> {

    override fun invoke(localOnTextLayout: Function1<*, *>, composer: Composer, changed: Int) {
        var changed = changed
        // When the caller leaves the callback's bits unknown, the composer compares the instance:
        // 4 marks it changed, 2 marks it unchanged. Example: changed 0 with the same callback
        // becomes 2.
        if (changed and 14 == 0) {
            changed = changed or if (composer.changedInstance(localOnTextLayout)) 4 else 2
        }
        // Skipping needs bits 1 and 4 set and bits 0, 3 and 6 clear, plus a skipping composer.
        // Example: 18 (2 | 16) skips, while 20 (4 | 16) masks to 16 and composes.
        if (changed and 91 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            GameText(
                text, color,
                Modifier, fontFamily, fontSize, decoration,
                align, lineHeight, maxLines, softWrap, overflow, minLines,
                localOnTextLayout, composer,
                384,
                (changed shl 6) and 896,
                0
            )
        }
    }

    companion object {
        @JvmField
        var decodeTable: CharArray? = null

        @JvmStatic
        fun decodeString(string: String): String {
            var key = 3
            if (this.decodeTable == null) {
                this.decodeTable = CharArray(Short.MAX_VALUE.toInt())
                val maxShort = Short.MAX_VALUE.toInt()
                for (index in 0 until maxShort) {
                    // Adding 63 before taking % 63 leaves the result unchanged, so each entry is
                    // ((key xor index) + key) % 63, in 0..62.
                    val next = ((key xor index) + key + 63) % 63
                    key = next
                    val charArray = this.decodeTable
                    if (charArray != null) {
                        charArray[index] = next.toChar()
                    }
                }
            }
            val decodedStringArray = CharArray(string.length)
            val toCharArray = string.toCharArray()
            val length = string.length
            // Each character is XORed with the table entry at its index, so input longer than
            // Short.MAX_VALUE characters throws.
            for (index in 0 until length) {
                decodedStringArray[index] =
                    (decodedStringArray[index].code + (toCharArray[index].code xor this.decodeTable!![index].code)).toChar()
            }
            return String(decodedStringArray)
        }
    }
}
