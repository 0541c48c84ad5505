package data.adapters

/** Reads a cloud-save snapshot. */
typealias SnapshotAdapter = app.pinot.model.DownloadRecordAdapter
