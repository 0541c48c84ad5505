/*
 * Supplies a composable body that draws a Button in the standard style with the enabled, selected,
 * interaction, color and shape values captured at construction; the companion adds a standalone
 * XOR string decoder.
 */
package button

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Shape
import buttonstyle.ButtonColorSet
import buttonstyle.ButtonStyleDefaults

internal class ButtonContent(private val enabled: Boolean, private val selected: Boolean, private val interactionSource: InteractionSource, private val colors: ButtonColorSet, private val shape: Shape) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the masked change flags show no new input and the composer allows skipping, the
        // previous output is kept instead of recomposing.
        if (changed and 0b1011 == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Button(ButtonStyleDefaults.standard, enabled, selected, interactionSource, colors, shape, composer, 0b00000000000000000000000000000110, 0)
        }
    }

    companion object {
        @JvmField
        var keyTable: CharArray? = null

        /**
         * Decodes a string by XOR-ing each character with a lazily generated key table.
         */
        @JvmStatic
        fun decode(s: String): String {
            var seed = 3
            val table = keyTable
            var index = 0
            if (table == null) {
                keyTable = CharArray(32767)
                for (position in 0 until 32767) {
                    // Keys stay in 0..62; each char is XORed with the key at its index, so decode
                    // is its own inverse.
                    seed = (seed + (seed xor position) + 38) % 63
                    keyTable!![position] = seed.toChar()
                }
            }
            val result = CharArray(s.length)
            val chars = s.toCharArray()
            while (index < s.length) {
                result[index] = (result[index].code + (chars[index].code xor keyTable!![index].code)).toChar()
                index++
            }
            return String(result)
        }
    }
}
