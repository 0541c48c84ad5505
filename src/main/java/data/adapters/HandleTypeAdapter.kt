package data.adapters

/** Reads a handle (fullHandle). */
typealias HandleTypeAdapter = app.pinot.model.HandleAdapter2
