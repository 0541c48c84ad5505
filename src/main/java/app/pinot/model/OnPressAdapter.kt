package app.pinot.model

/** Reads what a press does. */
typealias OnPressAdapter = PinotNavigateActionAdapter
