package data.adapters

/** Reads one stat value result. */
typealias IntStatAdapter = app.pinot.model.StatValueResultAdapter
