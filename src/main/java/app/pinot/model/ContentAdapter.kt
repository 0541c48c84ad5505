package app.pinot.model

/** Reads the action a content press leads to. */
typealias ContentAdapter = PinotNavigateActionAdapter
