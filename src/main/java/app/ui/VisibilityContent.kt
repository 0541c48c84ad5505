/*
 * Renders notification panel content from an optional panel state and a visibility flag, and its
 * companion keeps a lazily built character table that transforms strings by XOR, one character at
 * a time.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class VisibilityContent(
    private val panelState: PanelState?,
    private val visible: Boolean
) {

    companion object {

        /**
         * Shared by every call; it stays null until the first decryptString call fills it, and
         * nothing resets it afterwards.
         */
        var decodeTable: CharArray? = null

        // Builds a 32767-entry key table on first use, then XORs each char of s with it.
        fun decryptString(s: String): String {
            var a = 3
            if (decodeTable == null)
            {
                val arr = CharArray(32767)
                decodeTable = arr
                var x = 0
                while (x<32767)
                {
                    // Each entry depends on the previous a and on x, so the table is filled in
                    // order; the modulo keeps every value within 0..62.
                    a = (a xor x).let { it+a }.let { it+77 }.let { it%63 }
                    arr[x] = a.toChar()
                    x++
                }
            }
            val chars = decodeTable
            val array = CharArray(s.length)
            val chars2 = s.toCharArray()
            // Character i uses table entry i, so input length must stay within 32767.
            for (i in s.indices) {
                array[i] = ((chars2[i].code xor chars!![i].code) + array[i].code).toChar()
            }
            return String(array)
        }
    }


    @Composable
    fun renderContent(animatedVisibilityScope: AnimatedVisibilityScope) {
        // Nothing renders when panelState is null; animatedVisibilityScope is not used here.
        this.panelState?.let {
            NotificationsPanel.PanelContent(
                panelState = it,
                notificationsEnabled = this.visible,
                modifier = Modifier.padding(top = 10.dp)
            )
        }
    }

}
