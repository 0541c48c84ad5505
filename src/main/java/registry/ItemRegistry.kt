package registry

/** The realtime connection's registry of subscribed items (topics), which the item commands read. */
interface ItemRegistry

/** The registry that the realtime connection keeps: its subscriptions by key and its event manager. */
typealias ItemRegistryImpl = subscriptions.ConnectionState
