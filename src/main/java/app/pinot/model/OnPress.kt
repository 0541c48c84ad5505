package app.pinot.model

/** What a press does: a navigate action. */
typealias OnPress = PinotNavigateAction
