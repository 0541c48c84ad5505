package data.adapters

/** Reads a cloud-save slot. */
typealias ProgressSlotAdapter = SlotSnapshotAdapter
