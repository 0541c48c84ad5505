package app.graphql.queries

/** A cloud-save slot: its client id and last snapshot id. */
typealias ProgressSlot = SlotSnapshot
