package data.adapters

/** Reads a further page of leaderboard entries. */
typealias MoreEntriesAdapter = app.pinot.model.FragmentAdapter
