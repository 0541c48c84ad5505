/*
 * Routes each entity-type server element to the treatment that draws it, and builds the lazy-list
 * items for a section through createItems. It also holds a character XOR helper. That helper
 * builds its key table on first use and keeps it in a shared static field.
 */
package k

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.UiContext
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import app.strings.ElementRenderer
import app.strings.LazyItems
import app.strings.RenderScope
import app.strings.createItems
import app.ui.model.ElementContent

class PinotElementRenderer : ElementRenderer<ServerElementEntityData> {
    @Composable
    override fun render(
        renderer: RenderScope,
        rendererContext: UiContext,
        serverElement: ServerElementEntityData,
        modifier: Modifier,
    ) {
        // Box art, standard box art and app icons each go to their own treatment. Any other
        // subtype matches no branch and draws nothing.
        when (serverElement) {
            is ServerElementEntityData.BoxArtEntityData ->
                BoxShotTreatment.renderBoxShot(rendererContext, serverElement, modifier)
            is ServerElementEntityData.StandardBoxArtEntityData ->
                StandardBoxShotTreatment.renderStandardBoxShot(rendererContext, serverElement, modifier)
            is ServerElementEntityData.AppIconEntityData ->
                AppIconTreatment.renderAppIcon(rendererContext, serverElement, modifier)
        }
    }

    /**
     * The section is cast to ServerElementEntityData before createItems is called, so a section of
     * any other type throws ClassCastException here.
     */
    override fun createSectionItems(
        elementContentType: ElementContent,
        rendererContext: UiContext,
        section: ServerElementSectionData,
        scope: LazyListScope,
        sectionModifier: Modifier.Companion,
    ): LazyItems = createItems(
        elementContentType,
        rendererContext,
        section as ServerElementEntityData,
        scope,
        sectionModifier,
    )

    companion object {
        @JvmField
        var keyTable: CharArray? = null

        // XORs each character with a lazily built key table
        @JvmStatic
        fun decode(s: String): String {
            // The running value is used only while the table is built. Each entry mixes the
            // previous value with its index and is reduced modulo 63, so every entry lies in
            // 0..62. For index 0, the step gives (3 + (3 xor 0) + 51) % 63 = 57.
            var value = 3
            if (keyTable == null) {
                val table = CharArray(32767)
                keyTable = table
                for (index in 0 until 32767) {
                    value = (value + (value xor index) + 51) % 63
                    table[index] = value.toChar()
                }
            }
            val table = keyTable!!
            val result = CharArray(s.length)
            val chars = s.toCharArray()
            // Character i is XORed with table entry i, so running decode on its own output gives
            // back the original string.
            for (index in 0 until s.length) {
                result[index] = (chars[index].code xor table[index].code).toChar()
            }
            return String(result)
        }
    }
}
