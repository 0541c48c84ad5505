package data.adapters

/** Reads the PinotDefaultGamesSdkPage fragment. */
typealias GamesSdkPageFragmentAdapter = app.pinot.model.FeedPageAdapter
