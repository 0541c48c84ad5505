package app.ui.model

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.strings.ServerElement
import com.netflix.depp.api.DataSource

/** Draws a server element: a page, a section or an entity; null draws nothing. */
interface ElementRenderer {
    @Composable
    fun ServerElement?.RenderElement(modifier: Modifier)
}

/** Draws a server element as an item of a lazy list. */
interface ElementContent {
    @Composable
    fun render(dataSource: DataSource, element: ServerElement)
}

/** A section's content, placed by [modifier]. */
@Composable
fun RenderSectionContent(modifier: Modifier, content: @Composable () -> Unit) = Box(modifier) { content() }

/** A section with nothing to draw. */
@Composable
fun RenderEmptySection() {}
