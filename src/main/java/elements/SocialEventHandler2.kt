package elements

/** A server-driven page element. */
typealias SocialEventHandler2 = app.page.PageElement
