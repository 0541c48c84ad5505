/*
 * Draws a possibly null server element by dispatching on its runtime type and recursing through
 * RenderElement from page to section to entity. A page renders only its last section, and a titled
 * section renders only its last item. Entity types go to the app-icon or box-art renderers, and
 * anything unmatched, including null, draws nothing.
 */
package app.ui.model

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.page.PageElement
import app.strings.ServerElement
import app.ui.entity.RenderAppIcon
import app.ui.entity.RenderBoxArt
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

class ServerElementRenderer : ElementRenderer {
    @Composable
    override fun ServerElement?.RenderElement(modifier: Modifier) {
        when (this) {
            is PageElement -> when (this) {
                is ServerElementPageData.PageData -> {
                    // An empty section list passes null to the same extension, which then lands in
                    // the else branch and draws nothing.
                    sections.lastOrNull().RenderElement(modifier)
                }
            }

            is ServerElementSectionData -> when (this) {
                is ServerElementSectionData.TitledSectionData -> {
                    // The 12 dp start padding applies to the section content only, and the
                    // caller's modifier is passed on to the inner item.
                    items().lastOrNull()?.let { data ->
                        RenderSectionContent(Modifier.padding(start = 12.dp)) {
                            data.RenderElement(modifier)
                        }
                    }
                }

                // Every other section type
                else -> RenderEmptySection()
            }

            // For individual element types
            is ServerElementEntityData -> when (this) {
                is ServerElementEntityData.AppIconEntityData -> RenderAppIcon(modifier)
                is ServerElementEntityData.BoxArtEntityData -> RenderBoxArt(modifier)
                is ServerElementEntityData.StandardBoxArtEntityData -> RenderBoxArt(modifier)
            }

            else -> {}
        }
    }
}
