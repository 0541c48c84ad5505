package com.netflix.depp.api

/** Where the UI of server elements reports its events. */
class UiContext(val onEvent: (UiEvent) -> Unit)

/** The context an element's content is drawn in. */
typealias DataSource = UiContext
