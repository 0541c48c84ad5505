package app.strings

/** An element of a server-driven page (the page, a section or an entity), with the data it was built from. */
interface ServerElement {
    val data: Any?
}

/** A server element, as the renderers and UI events name it. */
typealias RenderElement = ServerElement
