package app.strings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.model.ElementContent
import app.ui.model.ElementContentItem
import com.netflix.depp.api.UiContext
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

/** Draws the server elements of type [T]; a section's elements become items of a lazy list. */
interface ElementRenderer<T> {
    @Composable
    fun render(renderer: RenderScope, rendererContext: UiContext, serverElement: T, modifier: Modifier)

    fun createSectionItems(
        elementContentType: ElementContent,
        rendererContext: UiContext,
        section: ServerElementSectionData,
        scope: LazyListScope,
        sectionModifier: Modifier.Companion,
    ): LazyItems
}

/** The page's renderer, through which an element renderer draws. */
typealias RenderScope = app.ui.model.ElementRenderer

/** What adding items to a lazy list gives back. */
typealias LazyItems = Unit

/** Adds [element] to [scope] as one item, drawn by [content] in [context]. */
fun createItems(content: ElementContent, context: UiContext, element: ServerElement, scope: LazyListScope, modifier: Modifier.Companion): LazyItems =
    scope.item { with(ElementContentItem(content, context, element)) { RenderItem() } }
