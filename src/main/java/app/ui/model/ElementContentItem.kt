/*
 * Wraps one server element together with the renderer and data source that draw it inside a lazy
 * list item. The companion object also keeps a character table that is built once and then used to
 * XOR a string back into text.
 */
package app.ui.model

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.strings.ServerElement
import com.netflix.depp.api.DataSource

internal class ElementContentItem(
    private val contentRenderer: ElementContent,
    private val dataSource: DataSource,
    private val elementData: ServerElement
) {
    @Composable
    fun LazyItemScope.RenderItem() {
        // The renderer becomes the receiver so its render is called with the held data source and
        // element, while the outer LazyItemScope stays in scope.
        with(contentRenderer) {
            this.render(dataSource, elementData)
        }
    }

    companion object {
        @JvmField
        var decodeTable: CharArray? = null

        // Builds the XOR table on first use and XORs each character with it
        @JvmStatic
        fun decode(s: String): String {
            var key = 3
            if (decodeTable == null) {
                decodeTable = CharArray(32767)
                for (index in 0 until 32767) {
                    key = (key + (key xor index) + 104) % 63
                    decodeTable!![index] = key.toChar()
                }
            }
            val result = CharArray(s.length)
            val chars = s.toCharArray()
            for (index in 0 until s.length) {
                result[index] += chars[index].code xor decodeTable!![index].code
            }
            return String(result)
        }
    }
}
