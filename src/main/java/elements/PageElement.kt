package elements

/** A server-driven page element. */
typealias PageElement = app.page.PageElement
