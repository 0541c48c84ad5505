package app.graphql.queries

/** A cloud-save snapshot: id, creation time and its data. */
typealias Snapshot = app.pinot.model.DownloadRecord
