package app.page

import app.pinot.model.SectionPage
import app.strings.ServerElement

/** A server-driven page, with the page it was built from. */
interface PageElement : ServerElement {
    override val data: SectionPage
}
